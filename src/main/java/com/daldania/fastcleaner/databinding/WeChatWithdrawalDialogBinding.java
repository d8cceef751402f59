/*
 * Gives typed access to the five views of the we_chat_withdrawal_dialog layout, either by
 * inflating a new tree or by wrapping one that already exists. The short factories pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.we_chat_withdrawal_dialog and cast the result to this
 * type. WeChatWithdrawalDialogBindingImpl fills the fields through the protected constructor.
 */
package com.daldania.fastcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.R;

/**
 * Typed holder for the views of we_chat_withdrawal_dialog, the home page's WeChat withdrawal dialog.
 */
public abstract class WeChatWithdrawalDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rlViewGroup;

  @NonNull
  public final android.widget.TextView tvCoinNum;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvWeChatWithDraw;

  @NonNull
  public final android.widget.TextView ivCloseDialog;

  /**
   * _localFieldCount is the number of observables the subclass watches, 0 in
   * WeChatWithdrawalDialogBindingImpl. The views are assigned once here and never change, since
   * the fields are final.
   */
  protected WeChatWithdrawalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rlViewGroup,
      android.widget.TextView tvCoinNum,
      android.widget.TextView tvPrice,
      android.widget.TextView tvWeChatWithDraw,
      android.widget.TextView ivCloseDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlViewGroup = rlViewGroup;
    this.tvCoinNum = tvCoinNum;
    this.tvPrice = tvPrice;
    this.tvWeChatWithDraw = tvWeChatWithDraw;
    this.ivCloseDialog = ivCloseDialog;
  }

  /**
   * When attachToRoot is true, the dialog tree is added to root. With a null root, the tree is
   * inflated without a parent.
   */
  @NonNull
  public static WeChatWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeChatWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the tree with no parent and without attaching it anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated we_chat_withdrawal_dialog tree, because the lookup is
   * keyed by that layout id.
   */
  public static WeChatWithdrawalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeChatWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (WeChatWithdrawalDialogBinding)inflateInternal(inflater, R.layout.we_chat_withdrawal_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeChatWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WeChatWithdrawalDialogBinding)inflateInternal(inflater, R.layout.we_chat_withdrawal_dialog, null, false, component);
  }

  @Deprecated
  public static WeChatWithdrawalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeChatWithdrawalDialogBinding)bind(component, view, R.layout.we_chat_withdrawal_dialog);
  }
}
