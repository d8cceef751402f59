/*
 * Gives typed access to the message and the two buttons of the withdraw_dialog_tip layout. inflate
 * and bind pass the layout id and the default binding component to ViewDataBinding and cast the
 * result. The subclass therefore supplies the three TextViews through the constructor, and they
 * stay fixed for the binding's life.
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
 * Binding of withdraw_dialog_tip. No variables.
 */
public abstract class WithdrawDialogTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipCancel;

  @NonNull
  public final TextView tvTipSubmit;

  protected WithdrawDialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTip, TextView tvTipCancel, TextView tvTipSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
    this.tvTipCancel = tvTipCancel;
    this.tvTipSubmit = tvTipSubmit;
  }

  @NonNull
  public static WithdrawDialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (WithdrawDialogTipBinding) inflateInternal(inflater, R.layout.withdraw_dialog_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from withdraw_dialog_tip rather than creating a new one.
   */
  public static WithdrawDialogTipBinding bind(@NonNull View view) {
    return (WithdrawDialogTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.withdraw_dialog_tip);
  }
}
