/*
 * Concrete binding for the step-to-money exchange dialog layout. mapBindings fills a 12-slot
 * array, with the two tagged views in slots 1 and 2 and the id-listed views in slots 3 to 11. The
 * slots go to StepChangeMoneyDialogBinding in its own parameter order. Its first executeBindings
 * starts two BindingUtils animations, one on ivBgYellow and one on flStepChange.
 */
package net.it.work.redpmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.base.BindingUtils;

import net.it.work.redpmodule.R;

public class StepChangeMoneyDialogBindingImpl extends StepChangeMoneyDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 are the animated ivBgYellow and flStepChange, found by their binding tags.
    sViewsWithIds.put(R.id.iv_bg_lottie, 3);
    sViewsWithIds.put(R.id.iv_bg, 4);
    sViewsWithIds.put(R.id.iv_icon_desc, 5);
    sViewsWithIds.put(R.id.rl_middle, 6);
    sViewsWithIds.put(R.id.ll_step, 7);
    sViewsWithIds.put(R.id.tv_step, 8);
    sViewsWithIds.put(R.id.rl_step_tag, 9);
    sViewsWithIds.put(R.id.tv_random_desc, 10);
    sViewsWithIds.put(R.id.lottie_hand, 11);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public StepChangeMoneyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 12 slots are the root, the two tagged views and nine listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private StepChangeMoneyDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the abstract class's parameters, so the slots appear out of order:
    // flStepChange from bindings[2] comes first and ivBgYellow from bindings[1] fourth.
    super(bindingComponent, root, 0
        , (com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        );
    // These two views were found by their binding tags; like the root's tag, those tags are
    // cleared once read.
    this.flStepChange.setTag(null);
    this.ivBgYellow.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // The flags are copied and reset under the lock, and the animations then start outside it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The glow turns and the exchange button breathes from the first pass on.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingUtils.rotateSelf(this.ivBgYellow, 4000L);
      BindingUtils.breatheAnim(this.flStepChange, 600L);
    }
  }
}
