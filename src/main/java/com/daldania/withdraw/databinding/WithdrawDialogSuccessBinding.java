/*
 * Gives typed access to the five id-marked TextViews of withdraw_dialog_success. inflate builds
 * the tree from the layout and bind wraps one already built. The concrete subclass fills the final
 * fields once, and there are no variables to set.
 */
package com.daldania.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

/**
 * Binding of withdraw_dialog_success. No variables.
 */
public abstract class WithdrawDialogSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWdGive;

  @NonNull
  public final TextView tvWdMoney;

  @NonNull
  public final TextView tvWdSure;

  @NonNull
  public final TextView tvWdTips;

  @NonNull
  public final TextView tvWdTitle;

  /**
   * The fields are final and assigned only here; the subclass passes 0 for _localFieldCount.
   */
  protected WithdrawDialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWdGive, TextView tvWdMoney, TextView tvWdSure, TextView tvWdTips, TextView tvWdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWdGive = tvWdGive;
    this.tvWdMoney = tvWdMoney;
    this.tvWdSure = tvWdSure;
    this.tvWdTips = tvWdTips;
    this.tvWdTitle = tvWdTitle;
  }

  @NonNull
  public static WithdrawDialogSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned object is the binding created for this layout; with attachToRoot false the view
    // stays out of root.
    return (WithdrawDialogSuccessBinding) inflateInternal(inflater, R.layout.withdraw_dialog_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WithdrawDialogSuccessBinding bind(@NonNull View view) {
    // The layout id tells the lookup which binding to create for the view.
    return (WithdrawDialogSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.withdraw_dialog_success);
  }
}
