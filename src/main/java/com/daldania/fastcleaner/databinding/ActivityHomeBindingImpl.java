/*
 * Builds the activity_home binding from an 18-slot array that mapBindings fills by walking the
 * root view. Slot 0 is the root, slots 5 to 17 are found by id through sViewsWithIds, and slots 1
 * to 4 are the tagged red dots. The constructor hands the slots to the superclass, clears the tags
 * and calls invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings
 * then takes the dirty bits under the lock and runs the animation step.
 */
package com.daldania.fastcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.R;
import com.daldania.fastcleaner.common.base.BindingUtils;

/**
 * Holds no variables; its one binding pass starts the red dots' breathing (slots 1 to 4).
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is the view's slot in the bindings array and must match the index cast in the
    // constructor; for example, rb_home is slot 8 and becomes rbHome.
    sViewsWithIds.put(R.id.rel_container, 5);
    sViewsWithIds.put(R.id.home_csj_video_layout, 6);
    sViewsWithIds.put(R.id.rg_bottom, 7);
    sViewsWithIds.put(R.id.rb_home, 8);
    sViewsWithIds.put(R.id.rb_complete, 9);
    sViewsWithIds.put(R.id.rel_two, 10);
    sViewsWithIds.put(R.id.rb_toutiao, 11);
    sViewsWithIds.put(R.id.rb_tab3, 12);
    sViewsWithIds.put(R.id.csj_video, 13);
    sViewsWithIds.put(R.id.rb_tab4, 14);
    sViewsWithIds.put(R.id.rl_five, 15);
    sViewsWithIds.put(R.id.rb_tab5, 16);
    sViewsWithIds.put(R.id.rb_mine, 17);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (com.elrivel.net.red.module.home.view.HomeCsjVideoLayout) bindings[6]
        , (com.daldania.fastcleaner.common.view.RadioGroupX) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (com.daldania.fastcleaner.common.view.TabItemView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (com.daldania.fastcleaner.common.view.TabItemView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (com.daldania.fastcleaner.common.view.TabItemView) bindings[12]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (com.daldania.fastcleaner.common.view.TabItemView) bindings[17]
        );
    // Once the red dots and the root are located, their tags are cleared so the tags used by
    // mapBindings do not stay on the views.
    this.ivRedOne.setTag(null);
    this.ivRedTwo.setTag(null);
    this.ivRedThree.setTag(null);
    this.ivRedFour.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the one dirty bit so that the first rebind starts the breathing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked block means an invalidateAll that comes during
    // the pass is kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is the only flag and invalidateAll sets it, so each invalidateAll followed by a
    // rebind calls breatheAnim on the four dots again.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingUtils.breatheAnim(this.ivRedOne, 600);
      BindingUtils.breatheAnim(this.ivRedTwo, 600);
      BindingUtils.breatheAnim(this.ivRedThree, 600);
      BindingUtils.breatheAnim(this.ivRedFour, 600);
    }
  }
}
