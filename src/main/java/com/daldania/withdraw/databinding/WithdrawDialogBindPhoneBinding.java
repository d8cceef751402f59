/*
 * Gives typed access to the four id-marked views of withdraw_dialog_bind_phone: two EditTexts and
 * two TextViews. Callers get an instance from inflate, which builds the tree, or from bind, which
 * wraps an existing one, and then read the final fields. Nothing else needs setting.
 */
package com.daldania.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

/**
 * Binding of withdraw_dialog_bind_phone. No variables.
 */
public abstract class WithdrawDialogBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvBindPhoneCommit;

  @NonNull
  public final TextView tvSendPhoneCode;

  /**
   * The concrete subclass supplies the views in this argument order, along with a field count of
   * 0.
   */
  protected WithdrawDialogBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etPhone, TextView tvBindPhoneCommit, TextView tvSendPhoneCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvBindPhoneCommit = tvBindPhoneCommit;
    this.tvSendPhoneCode = tvSendPhoneCode;
  }

  @NonNull
  public static WithdrawDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (WithdrawDialogBindPhoneBinding) inflateInternal(inflater, R.layout.withdraw_dialog_bind_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned root view to a parent itself.
    return inflate(inflater, null, false);
  }

  public static WithdrawDialogBindPhoneBinding bind(@NonNull View view) {
    // Wraps a tree inflated from withdraw_dialog_bind_phone; the layout id selects the binding
    // that is created.
    return (WithdrawDialogBindPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.withdraw_dialog_bind_phone);
  }
}
