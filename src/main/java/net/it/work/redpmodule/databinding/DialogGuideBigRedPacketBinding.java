/*
 * Declares typed handles to the views of the dialog_guide_big_red_packet layout, plus the static
 * entry points that create a binding for it. Each bind or inflate overload that takes no component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That
 * overload calls ViewDataBinding.bind or inflateInternal with R.layout.dialog_guide_big_red_packet
 * and casts the result to this type. The view fields are final and set once by the constructor,
 * which DialogGuideBigRedPacketBindingImpl calls with views taken from its mapped bindings array.
 */
package net.it.work.redpmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView;

import net.it.work.redpmodule.R;

public abstract class DialogGuideBigRedPacketBinding extends ViewDataBinding {
  /**
   * Target of the breathing animation that DialogGuideBigRedPacketBindingImpl starts on its first
   * full rebind.
   */
  @NonNull
  public final ShapeFrameLayoutView flStepChange;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView ivBgLottie;

  @NonNull
  public final ImageView ivBgShow;

  /**
   * Rotated by DialogGuideBigRedPacketBindingImpl in the same rebind that starts the flStepChange
   * animation.
   */
  @NonNull
  public final ImageView ivBgYellow;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivIconDesc;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final RelativeLayout rlMiddleBg;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives every view already resolved by the subclass. _localFieldCount is the number of
   * observable fields the binding tracks, and DialogGuideBigRedPacketBindingImpl passes 0 because
   * this layout observes none.
   */
  public DialogGuideBigRedPacketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeFrameLayoutView flStepChange, ImageView ivBg,
      LottieAnimationView ivBgLottie, ImageView ivBgShow, ImageView ivBgYellow,
      ImageView ivHeadIcon, ImageView ivIconDesc, ImageView ivMiddle, ImageView ivOne,
      ImageView ivThree, ImageView ivTwo, LinearLayout llImg, LottieAnimationView lottieHand,
      RelativeLayout rlMiddleBg, RelativeLayout rlResult, TextView tvOne, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStepChange = flStepChange;
    this.ivBg = ivBg;
    this.ivBgLottie = ivBgLottie;
    this.ivBgShow = ivBgShow;
    this.ivBgYellow = ivBgYellow;
    this.ivHeadIcon = ivHeadIcon;
    this.ivIconDesc = ivIconDesc;
    this.ivMiddle = ivMiddle;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llImg = llImg;
    this.lottieHand = lottieHand;
    this.rlMiddleBg = rlMiddleBg;
    this.rlResult = rlResult;
    this.tvOne = tvOne;
    this.tvTime = tvTime;
  }

  public static DialogGuideBigRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters for the inflated view, and attachToRoot decides whether
    // that view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideBigRedPacketBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogGuideBigRedPacketBinding)bind(component, view, R.layout.dialog_guide_big_red_packet);
  }

  @Deprecated
  @NonNull
  public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogGuideBigRedPacketBinding)inflateInternal(inflater, R.layout.dialog_guide_big_red_packet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root-level layout parameters are
    // not resolved against any container and the returned view is left detached.
    return (DialogGuideBigRedPacketBinding)inflateInternal(inflater, R.layout.dialog_guide_big_red_packet, null, false, component);
  }
}
