/*
 * Concrete binding for dialog_guide_big_red_packet whose only work is to start three looping
 * animations. The constructor resolves the inflated tree into a 19-slot array through mapBindings
 * and hands the views to the superclass by slot. It then clears their tags and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later takes
 * the flags and passes flStepChange, ivBgYellow and the id-less ImageView in slot 2 to
 * BindingUtils. The class declares no variables and observes no fields, so only invalidateAll
 * leads to work.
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

import com.daldania.fastcleaner.common.base.BindingUtils;

import net.it.work.redpmodule.R;

public class DialogGuideBigRedPacketBindingImpl extends DialogGuideBigRedPacketBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 4 to 18 of the bindings array. Slots 0 to 3 hold the root and the views
   * found through their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_bg_lottie, 4);
    sViewsWithIds.put(R.id.iv_bg, 5);
    sViewsWithIds.put(R.id.iv_icon_desc, 6);
    sViewsWithIds.put(R.id.tv_time, 7);
    sViewsWithIds.put(R.id.ll_img, 8);
    sViewsWithIds.put(R.id.iv_one, 9);
    sViewsWithIds.put(R.id.iv_two, 10);
    sViewsWithIds.put(R.id.iv_three, 11);
    sViewsWithIds.put(R.id.iv_middle, 12);
    sViewsWithIds.put(R.id.iv_bg_show, 13);
    sViewsWithIds.put(R.id.rl_result, 14);
    sViewsWithIds.put(R.id.rl_middle_bg, 15);
    sViewsWithIds.put(R.id.iv_head_icon, 16);
    sViewsWithIds.put(R.id.tv_one, 17);
    sViewsWithIds.put(R.id.lottie_hand, 18);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Slot 2 has no id entry, so this private field is the only handle to that rotating image.
   */
  @NonNull
  private final ImageView mboundView2;

  public DialogGuideBigRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the array length, one slot for each index from 0 up to 18, the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DialogGuideBigRedPacketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[18]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[7]
        );
    this.flStepChange.setTag(null);
    this.ivBgYellow.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    // Ties this binding to the root view, so the library returns this same instance when later
    // asked for the root's binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // invalidateAll is the only place that sets bit 0x1, so each later call starts the three
        // animations again on the next executeBindings.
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
    // The flags are copied and zeroed under the lock, so an invalidateAll that arrives while
    // bindings run leaves a fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Animations are started once, on the initial full rebind
    if ((dirtyFlags & 0x1L) != 0) {
      BindingUtils.breatheAnim(this.flStepChange, 600L);
      BindingUtils.rotateSelf(this.ivBgYellow, 4000L);
      BindingUtils.rotateSelf(this.mboundView2, 4000L);
    }
  }
}
