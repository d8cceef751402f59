/*
 * Declares typed view handles for the step_change_money_dialog layout and the static factories
 * that produce a binding for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those call ViewDataBinding.bind
 * or inflateInternal with R.layout.step_change_money_dialog and cast the result to this type. All
 * eleven view fields are final and get their values only through the constructor, which a concrete
 * subclass must call because the class is abstract.
 */
package net.it.work.redpmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class StepChangeMoneyDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayoutView flStepChange;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView ivBgLottie;

  @NonNull
  public final ImageView ivBgYellow;

  @NonNull
  public final ImageView ivIconDesc;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final FrameLayout rlStepTag;

  @NonNull
  public final TextView tvRandomDesc;

  @NonNull
  public final TextView tvStep;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is the number of observable fields the
   * subclass will track.
   */
  public StepChangeMoneyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeFrameLayoutView flStepChange, ImageView ivBg,
      LottieAnimationView ivBgLottie, ImageView ivBgYellow, ImageView ivIconDesc,
      LinearLayout llStep, LottieAnimationView lottieHand, RelativeLayout rlMiddle,
      FrameLayout rlStepTag, TextView tvRandomDesc, TextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStepChange = flStepChange;
    this.ivBg = ivBg;
    this.ivBgLottie = ivBgLottie;
    this.ivBgYellow = ivBgYellow;
    this.ivIconDesc = ivIconDesc;
    this.llStep = llStep;
    this.lottieHand = lottieHand;
    this.rlMiddle = rlMiddle;
    this.rlStepTag = rlStepTag;
    this.tvRandomDesc = tvRandomDesc;
    this.tvStep = tvStep;
  }

  public static StepChangeMoneyDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component. The view must come from
    // step_change_money_dialog for the cast in the two-argument bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepChangeMoneyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepChangeMoneyDialogBinding)bind(component, view, R.layout.step_change_money_dialog);
  }

  @Deprecated
  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StepChangeMoneyDialogBinding)inflateInternal(inflater, R.layout.step_change_money_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root is detached and its root-level layout
    // parameters are not resolved against a container.
    return (StepChangeMoneyDialogBinding)inflateInternal(inflater, R.layout.step_change_money_dialog, null, false, component);
  }
}
