/*
 * Builds the home step fragment's binding by walking the inflated view tree once with mapBindings,
 * using sViewsWithIds to put each view that has an id into a fixed slot, then passing slots 1 to
 * 15 to HomeStepFragmentBinding in that order. The layout declares no variables or expressions, so
 * the dirty-flag cycle only records whether a rebind is pending and binds nothing: invalidateAll
 * sets a bit and executeBindings clears it.
 */
package com.daldania.fastcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.R;

public class HomeStepFragmentBindingImpl extends HomeStepFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each view id maps to its slot in the bindings array, and slot 0 is the root, so the ids take 1
   * to 15. Changing a number here means changing the cast at the same index in the private
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.tv_home_title, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.ll_head, 4);
    sViewsWithIds.put(R.id.layout_circle_progress, 5);
    sViewsWithIds.put(R.id.home_step_today_rank, 6);
    sViewsWithIds.put(R.id.home_step_grid_fun_layout, 7);
    sViewsWithIds.put(R.id.home_step_recommend_layout, 8);
    sViewsWithIds.put(R.id.home_step_hot_fun_layout, 9);
    sViewsWithIds.put(R.id.rl_count_down_red_packet, 10);
    sViewsWithIds.put(R.id.lottie_red_packet, 11);
    sViewsWithIds.put(R.id.iv_count_down_tag, 12);
    sViewsWithIds.put(R.id.lottie_hand, 13);
    sViewsWithIds.put(R.id.tv_count_down, 14);
    sViewsWithIds.put(R.id.pb_red_packet, 15);
  }

  /**
   * -1 has every bit set, so all bindings count as dirty until the first pass; invalidateAll
   * narrows this to 0x1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root RelativeLayout sits in slot 0 and is kept here rather than exposed through the
   * parent's fields.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public HomeStepFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size, the root plus the 15 mapped views; sIncludes is null because the
    // layout includes no other layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HomeStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which is why onFieldChange
    // returns false. Each cast must match the view's type in the layout at that slot, or a
    // ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (com.elrivel.net.red.module.home.view.HomeStepHeadView) bindings[4]
        , (com.elrivel.net.red.module.home.view.StepCircleProgressView) bindings[5]
        , (com.elrivel.net.red.module.home.view.HomeStepTodayRankView) bindings[6]
        , (com.elrivel.net.red.module.home.view.HomeStepGridFunLayout) bindings[7]
        , (com.elrivel.net.red.module.home.view.HomeStepRecommendLayout) bindings[8]
        , (com.elrivel.net.red.module.home.view.HomeStepHotFunLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[15]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view so DataBindingUtil can find it again from
    // the view.
    setRootTag(root);
    // Schedules the first binding pass, which here only clears the dirty flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings all
    // read or write.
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
    // No variables exist, so every id is reported as set and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No variables or expressions: nothing to bind.
  }
}
