/*
 * Gives typed access to the ten id-marked views of the activity_wallet layout, so callers need no
 * view lookups of their own. An instance comes from inflate, which builds a new view tree, or from
 * bind, which wraps a tree already built from this layout. On both paths the concrete subclass
 * fills the final fields once, in its constructor, and the layout declares no variables to set.
 */
package com.daldania.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

/**
 * Binding of activity_wallet. No variables.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView llTitleBarRightText;

  @NonNull
  public final LinearLayout llWalletOptions;

  @NonNull
  public final LinearLayout llWithdrawHistory;

  @NonNull
  public final TextView tvTypeBalance;

  @NonNull
  public final TextView tvTypeCoin;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletBox;

  @NonNull
  public final TextView tvWalletCoin;

  @NonNull
  public final TextView tvWithdrawalSubmit;

  /**
   * The subclass passes the views it found and _localFieldCount, the number of observable fields
   * tracked, which is 0 here.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, TextView llTitleBarRightText, LinearLayout llWalletOptions, LinearLayout llWithdrawHistory, TextView tvTypeBalance, TextView tvTypeCoin, TextView tvWalletBalance, TextView tvWalletBox, TextView tvWalletCoin, TextView tvWithdrawalSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llTitleBarRightText = llTitleBarRightText;
    this.llWalletOptions = llWalletOptions;
    this.llWithdrawHistory = llWithdrawHistory;
    this.tvTypeBalance = tvTypeBalance;
    this.tvTypeCoin = tvTypeCoin;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletBox = tvWalletBox;
    this.tvWalletCoin = tvWalletCoin;
    this.tvWithdrawalSubmit = tvWithdrawalSubmit;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, so root only supplies layout
    // parameters.
    return (ActivityWalletBinding) inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Because root is null, the layout root's own layout parameters are ignored until the caller
    // adds the view to a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return (ActivityWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallet);
  }
}
