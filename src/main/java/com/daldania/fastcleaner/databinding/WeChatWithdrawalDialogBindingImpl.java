/*
 * Fills WeChatWithdrawalDialogBinding from an inflated dialog tree: mapBindings places the root in
 * slot 0 and each of the five id-bearing views in the slot that sViewsWithIds gives it. With no
 * variables, setVariable, onFieldChange and executeBindings do no binding work, and mDirtyFlags
 * only tracks whether a rebind is pending.
 */
package com.daldania.fastcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.R;

public class WeChatWithdrawalDialogBindingImpl extends WeChatWithdrawalDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 follow the parameter order of the parent constructor; the size 6 passed to
    // mapBindings counts the root as well.
    sViewsWithIds.put(R.id.rl_view_group, 1);
    sViewsWithIds.put(R.id.tv_coin_num, 2);
    sViewsWithIds.put(R.id.tv_price, 3);
    sViewsWithIds.put(R.id.tv_we_chat_with_draw, 4);
    sViewsWithIds.put(R.id.iv_close_dialog, 5);
  }

  /**
   * Starts as all bits set so that a first pass is pending; it becomes 0x1 in invalidateAll and 0
   * after executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public WeChatWithdrawalDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WeChatWithdrawalDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observables are watched. Each cast must match the layout's view type at that index, or
    // construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first binding pass, which only resets the flags.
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
    // Any variable id is reported as accepted and ignored, since the layout has none.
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
      // Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
    // No variables or expressions: nothing to bind.
  }
}
