/*
 * Abstract data binding for a header with a coin card and a money card, each with a title, a
 * label, two descriptions, progress text and a progress bar. The constructor takes every view and
 * keeps each one in a final field. setListener and setTag are left to a concrete subclass, and the
 * getters only read the protected mListener and mTag. inflate builds the binding through
 * ViewDataBinding.inflateInternal.
 */
package net.it.work.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import net.it.work.base_lib.R;
import net.it.work.common.bean.RewardResult;

/**
 * Typed access to the views of include_header_reward_success, a merge layout (its binding spans
 * several roots), plus the click listener and the RewardResult shown.
 */
public abstract class IncludeHeaderRewardSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCoin;

  @NonNull
  public final CardView cvMoney;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final RoundCornerProgressBar processBarCoin;

  @NonNull
  public final RoundCornerProgressBar processBarMoney;

  @NonNull
  public final RelativeLayout relHeaderCoinContent;

  @NonNull
  public final RelativeLayout relHeaderMoneyContent;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinDesc2;

  @NonNull
  public final TextView tvCoinLabel;

  @NonNull
  public final TextView tvCoinProgress;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvMoneyDesc2;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvMoneyProgress;

  @NonNull
  public final TextView tvMoneyTitle;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected RewardResult mTag;

  /**
   * _localFieldCount goes unchanged to the base binding. The views must come in exactly this
   * order. Swapping two of the same type, such as tvCoinDesc and tvCoinDesc2, still compiles but
   * sends their text to the wrong view.
   */
  protected IncludeHeaderRewardSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCoin, CardView cvMoney, ImageView ivCoin, ImageView ivMoney,
      RoundCornerProgressBar processBarCoin, RoundCornerProgressBar processBarMoney,
      RelativeLayout relHeaderCoinContent, RelativeLayout relHeaderMoneyContent, TextView tvCoinDesc,
      TextView tvCoinDesc2, TextView tvCoinLabel, TextView tvCoinProgress, TextView tvCoinTitle,
      TextView tvMoneyDesc, TextView tvMoneyDesc2, TextView tvMoneyLabel, TextView tvMoneyProgress,
      TextView tvMoneyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCoin = cvCoin;
    this.cvMoney = cvMoney;
    this.ivCoin = ivCoin;
    this.ivMoney = ivMoney;
    this.processBarCoin = processBarCoin;
    this.processBarMoney = processBarMoney;
    this.relHeaderCoinContent = relHeaderCoinContent;
    this.relHeaderMoneyContent = relHeaderMoneyContent;
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinDesc2 = tvCoinDesc2;
    this.tvCoinLabel = tvCoinLabel;
    this.tvCoinProgress = tvCoinProgress;
    this.tvCoinTitle = tvCoinTitle;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvMoneyDesc2 = tvMoneyDesc2;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvMoneyProgress = tvMoneyProgress;
    this.tvMoneyTitle = tvMoneyTitle;
  }

  /**
   * Left to the concrete binding. getListener returns only what is held in mListener, so it stays
   * null until that field is set.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Also left to the concrete binding. getTag returns the RewardResult held in mTag, or null
   * before one is stored.
   */
  public abstract void setTag(@Nullable RewardResult tag);

  @Nullable
  public RewardResult getTag() {
    return mTag;
  }

  /**
   * A merge layout: it inflates only into root with attachToRoot, its views becoming root's
   * children.
   */
  @NonNull
  public static IncludeHeaderRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast relies on inflateInternal returning the binding class generated for this layout id.
    // DataBindingUtil.getDefaultComponent() supplies the binding component set for the whole app,
    // or null if none was set.
    return (IncludeHeaderRewardSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_header_reward_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
