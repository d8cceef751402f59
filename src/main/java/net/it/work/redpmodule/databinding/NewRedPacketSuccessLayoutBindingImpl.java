/*
 * Concrete binding for new_red_packet_success_layout. Its constructor has mapBindings walk the
 * inflated tree once, putting the root in slot 0 and each view whose id is in sViewsWithIds in
 * that id's slot. It then passes the slots to the abstract class. The layout has no variables or
 * expressions, so the dirty flags only record whether a pass is pending, and executeBindings just
 * clears them.
 */
package net.it.work.redpmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.it.work.redpmodule.R;

public class NewRedPacketSuccessLayoutBindingImpl extends NewRedPacketSuccessLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; every slot must be below the 12 passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_bg_lottie, 1);
    sViewsWithIds.put(R.id.iv_icon_desc, 2);
    sViewsWithIds.put(R.id.ll_desc, 3);
    sViewsWithIds.put(R.id.rl_red_packet, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
    sViewsWithIds.put(R.id.iv_icon_tag, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.rl_guang_bg_two, 8);
    sViewsWithIds.put(R.id.rl_guang_bg, 9);
    sViewsWithIds.put(R.id.iv_guang_tag, 10);
    sViewsWithIds.put(R.id.lottie_lucky_box, 11);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 until
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public NewRedPacketSuccessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 12 slots: the root plus eleven ids. For example, R.id.tv_price lands in
    // bindings[5], which becomes tvPrice.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private NewRedPacketSuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
    // stores this binding on the root for later bind and getBinding lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the same lock that executeBindings and hasPendingBindings use, so a pass never
        // misses a request made meanwhile.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No variables or expressions: nothing to bind.
  }
}
