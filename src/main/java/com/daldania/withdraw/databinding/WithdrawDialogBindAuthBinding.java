/*
 * Gives typed access to the four id-marked views of withdraw_dialog_bind_auth: two EditTexts and
 * two TextViews. inflate builds a new tree from the layout and bind wraps one already built.
 * Either way, the concrete subclass sets the final fields once and there are no variables to
 * supply.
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
 * Binding of withdraw_dialog_bind_auth. No variables.
 */
public abstract class WithdrawDialogBindAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAuthIdCard;

  @NonNull
  public final EditText etAuthName;

  @NonNull
  public final TextView tvAuthError;

  @NonNull
  public final TextView tvBindAuthCommit;

  /**
   * The fields are final, so they refer to the same views for the binding's lifetime; the subclass
   * passes 0 for _localFieldCount.
   */
  protected WithdrawDialogBindAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAuthIdCard, EditText etAuthName, TextView tvAuthError, TextView tvBindAuthCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthIdCard = etAuthIdCard;
    this.etAuthName = etAuthName;
    this.tvAuthError = tvAuthError;
    this.tvBindAuthCommit = tvBindAuthCommit;
  }

  @NonNull
  public static WithdrawDialogBindAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned object is the binding created for this layout, and with attachToRoot false the
    // view is left unattached.
    return (WithdrawDialogBindAuthBinding) inflateInternal(inflater, R.layout.withdraw_dialog_bind_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDialogBindAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WithdrawDialogBindAuthBinding bind(@NonNull View view) {
    // The layout id selects which binding is created for the given view.
    return (WithdrawDialogBindAuthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.withdraw_dialog_bind_auth);
  }
}
