/*
 * Gives typed access to seven id-marked views of withdraw_dialog_confirm_info and carries one
 * bindable value, a click listener. setListener is left to the concrete subclass, which records
 * the change and later applies the listener to llVideoSubmit and tvOrdinarySubmit during a binding
 * pass; getListener reads the stored field. Instances come from inflate, which builds the tree, or
 * from bind, which wraps an existing one.
 */
package com.daldania.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

/**
 * Binding of withdraw_dialog_confirm_info. The listener takes the clicks of both submit buttons.
 */
public abstract class WithdrawDialogConfirmInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llVideoSubmit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrdinarySubmit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The fields are final and set only here; the subclass passes 0 for _localFieldCount, as no
   * observable fields are tracked.
   */
  protected WithdrawDialogConfirmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivLight, LinearLayout llVideoSubmit, TextView tvMoney, TextView tvNickname, TextView tvOrdinarySubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLight = ivLight;
    this.llVideoSubmit = llVideoSubmit;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
    this.tvOrdinarySubmit = tvOrdinarySubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * The views do not get the new listener at once; they get it when the binding pass scheduled by
   * the subclass runs.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the stored value, even while the views still hold an older one.
    return mListener;
  }

  @NonNull
  public static WithdrawDialogConfirmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new view stays out of root, which only supplies layout
    // parameters.
    return (WithdrawDialogConfirmInfoBinding) inflateInternal(inflater, R.layout.withdraw_dialog_confirm_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDialogConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WithdrawDialogConfirmInfoBinding bind(@NonNull View view) {
    return (WithdrawDialogConfirmInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.withdraw_dialog_confirm_info);
  }
}
