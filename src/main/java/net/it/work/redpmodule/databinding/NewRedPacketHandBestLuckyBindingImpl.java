/*
 * Concrete binding for new_red_packet_hand_best_lucky that starts three looping animations and
 * drives one included layout, includeHead. The constructor maps the tree into a 13-slot array,
 * where sIncludes places the include_coin_progress_layout binding at slot 4 inside the root at
 * slot 0. It then registers includeHead as a contained binding and calls invalidateAll.
 * Invalidation, pending-work checks, the lifecycle owner and binding execution are each passed on
 * to includeHead, so both levels stay in step within one rebind pass.
 */
package net.it.work.redpmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daldania.fastcleaner.common.base.BindingUtils;

import net.it.work.redpmodule.BR;
import net.it.work.redpmodule.R;

public class NewRedPacketHandBestLuckyBindingImpl extends NewRedPacketHandBestLuckyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // Index 0 names the parent slot, the root, and slot 4 receives the included layout's binding
    // instead of a plain view.
    sIncludes.setIncludes(0, 
            new String[] {"include_coin_progress_layout"},
            new int[] {4},
            new int[] {R.layout.include_coin_progress_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_head, 5);
    sViewsWithIds.put(R.id.fl_one_head, 6);
    sViewsWithIds.put(R.id.iv_money_rotate, 7);
    sViewsWithIds.put(R.id.ll_price, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.recyclerview, 10);
    sViewsWithIds.put(R.id.lottie_hand, 11);
    sViewsWithIds.put(R.id.lottie_lucky_box, 12);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  public NewRedPacketHandBestLuckyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private NewRedPacketHandBestLuckyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[6]
        , (com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView) bindings[3]
        , (net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        );
    this.flStepChange.setTag(null);
    // Registering makes includeHead report its rebind requests to this binding instead of
    // scheduling them on its own.
    setContainedBinding(this.includeHead);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags instead of ORing them, which drops a pending 0x1 bit. That bit
        // adds nothing here, because includeHead is invalidated on the next line and run by
        // executeBindings anyway.
        mDirtyFlags = 0x2L;
    }
    includeHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after this binding's own flags, so the method returns true if either level still has
    // work.
    if (includeHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same owner as this binding.
    includeHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeHead((net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeHead(IncludeCoinProgressLayoutBinding IncludeHead, int fieldId) {
    // Only a whole-binding change marks this binding dirty; any other fieldId is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Flag 0x2 is the full rebind; 0x1 only marks a change in the included header
    if ((dirtyFlags & 0x2L) != 0) {
      BindingUtils.breatheAnim(this.flStepChange, 600L);
      BindingUtils.rotateSelf(this.mboundView1, 4000L);
      BindingUtils.rotateSelf(this.mboundView2, 3000L);
    }
    // This runs whichever bit was set. For example, an _all change in includeHead sets only 0x1,
    // so the animations are skipped and this call is the only work done.
    executeBindingsOn(includeHead);
  }
}
