/*
 * Gives typed access to the views of the withdraw_dialog_super_lucky_complete layout and to one
 * bindable click listener. A caller gets an instance from inflate or bind. Both pass the layout id
 * and the default binding component to ViewDataBinding and cast what comes back to this type, so a
 * concrete subclass fills the view fields through the constructor. setListener is abstract, which
 * leaves it to the subclass to mark the listener dirty and schedule the rebind that puts it on a
 * view.
 */
package com.daldania.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

/**
 * Binding of withdraw_dialog_super_lucky_complete. The listener takes the clicks of the submit.
 */
public abstract class WithdrawDialogSuperLuckyCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivTitleBg2;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LottieAnimationView lottieFinger;

  @NonNull
  public final RelativeLayout relBox;

  @NonNull
  public final RelativeLayout relBoxContent;

  @NonNull
  public final RelativeLayout relDialogContent;

  @NonNull
  public final TextView tvLabelCoin;

  @NonNull
  public final TextView tvLabelMoney;

  /**
   * Returned by getListener and written by the subclass's setListener, which also requests the
   * rebind that applies it to the submit row.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass passes the views in this fixed order. _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected WithdrawDialogSuperLuckyCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBottom, ImageView ivLight, ImageView ivTitle, ImageView ivTitleBg, ImageView ivTitleBg2, LinearLayout llSubmit, LottieAnimationView lottieFinger, RelativeLayout relBox, RelativeLayout relBoxContent, RelativeLayout relDialogContent, TextView tvLabelCoin, TextView tvLabelMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom = ivBottom;
    this.ivLight = ivLight;
    this.ivTitle = ivTitle;
    this.ivTitleBg = ivTitleBg;
    this.ivTitleBg2 = ivTitleBg2;
    this.llSubmit = llSubmit;
    this.lottieFinger = lottieFinger;
    this.relBox = relBox;
    this.relBoxContent = relBoxContent;
    this.relDialogContent = relDialogContent;
    this.tvLabelCoin = tvLabelCoin;
    this.tvLabelMoney = tvLabelMoney;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static WithdrawDialogSuperLuckyCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (WithdrawDialogSuperLuckyCompleteBinding) inflateInternal(inflater, R.layout.withdraw_dialog_super_lucky_complete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDialogSuperLuckyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, and casts the
   * result to this type.
   */
  public static WithdrawDialogSuperLuckyCompleteBinding bind(@NonNull View view) {
    return (WithdrawDialogSuperLuckyCompleteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.withdraw_dialog_super_lucky_complete);
  }
}
