/*
 * Declares the typed view holder for the reward-success dialog layout. Public final fields hold
 * each view the layout exposes, plus the binding of the included header. Two bindable variables, a
 * click listener and a RewardResult, drive what the dialog shows. Every static inflate and bind
 * method resolves to the dialog_reward_success layout and returns the concrete subclass. Callers
 * then pass data in through setListener and setTag, whose bodies live in the subclass and request
 * a rebind, and the getters read back the last stored value.
 */
package net.it.work.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldania.fastcleaner.common.view.AnimNumTextView;

import net.it.work.base_lib.R;
import net.it.work.common.bean.RewardResult;

public abstract class DialogRewardSuccessBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, not a View; the subclass hands this dialog's tag and
   * listener down to it on each rebind, so both parts show the same data.
   */
  @NonNull
  public final IncludeHeaderRewardSuccessBinding header;

  @NonNull
  public final ImageView ivBgRedPack;

  @NonNull
  public final ImageView ivCoinLight;

  @NonNull
  public final ImageView ivContentCoin;

  @NonNull
  public final ImageView ivContentMoney;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMoneyLight;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivSubmit2;

  @NonNull
  public final LinearLayout llRewardContent;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LottieAnimationView lottieFinger;

  @NonNull
  public final RelativeLayout relAnimGold;

  @NonNull
  public final RelativeLayout relAnimMoney;

  @NonNull
  public final RelativeLayout relDialogContent;

  @NonNull
  public final AnimNumTextView tvRedPack;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stored by the subclass's setListener; the subclass wraps it for the submit row and also passes
   * it unwrapped to the header.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * Last RewardResult passed to setTag and may be null, in which case the subclass hides both
   * submit images and sets the bound texts to null.
   */
  @Bindable
  public RewardResult mTag;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the subclass passes
   * 1, for the header. The views are resolved before this runs, so each field is assigned once
   * here and never changes.
   */
  public DialogRewardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderRewardSuccessBinding header, ImageView ivBgRedPack, ImageView ivCoinLight,
      ImageView ivContentCoin, ImageView ivContentMoney, ImageView ivHead, ImageView ivLight,
      ImageView ivMoneyLight, ImageView ivSubmit, ImageView ivSubmit2, LinearLayout llRewardContent,
      LinearLayout llSubmit, LottieAnimationView lottieFinger, RelativeLayout relAnimGold,
      RelativeLayout relAnimMoney, RelativeLayout relDialogContent, AnimNumTextView tvRedPack,
      TextView tvSelect, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivBgRedPack = ivBgRedPack;
    this.ivCoinLight = ivCoinLight;
    this.ivContentCoin = ivContentCoin;
    this.ivContentMoney = ivContentMoney;
    this.ivHead = ivHead;
    this.ivLight = ivLight;
    this.ivMoneyLight = ivMoneyLight;
    this.ivSubmit = ivSubmit;
    this.ivSubmit2 = ivSubmit2;
    this.llRewardContent = llRewardContent;
    this.llSubmit = llSubmit;
    this.lottieFinger = lottieFinger;
    this.relAnimGold = relAnimGold;
    this.relAnimMoney = relAnimMoney;
    this.relDialogContent = relDialogContent;
    this.tvRedPack = tvRedPack;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setTag(@Nullable RewardResult tag);

  @Nullable
  public RewardResult getTag() {
    return mTag;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToRoot is true the inflated layout
   * is added to root.
   */
  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRewardSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so there is no parent to attach the layout to.
   */
  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogRewardSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_success, null, false, component);
  }

  /**
   * Binds to a view that is already inflated; the layout id passed below selects which binding
   * class the base class builds for it.
   */
  public static DialogRewardSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardSuccessBinding)bind(component, view, R.layout.dialog_reward_success);
  }
}
