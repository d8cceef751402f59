/*
 * Holds typed references to the views of home_step_fragment and creates them either by inflating
 * that layout or by binding to a view that already holds it. The views span platform widgets, a
 * SmartRefreshLayout, several custom home views, two Lottie animation views and a
 * RoundCornerProgressBar. All of them are final and set once in the constructor. The short inflate
 * and bind overloads pass the default binding component to the overloads that take one explicitly.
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
 * Typed holder for the views of home_step_fragment, the home page of steps.
 */
public abstract class HomeStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final android.widget.TextView tvHomeTitle;

  /**
   * This field, like the others, is declared by its full class name, since the file imports none
   * of these view types.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.elrivel.net.red.module.home.view.HomeStepHeadView llHead;

  @NonNull
  public final com.elrivel.net.red.module.home.view.StepCircleProgressView layoutCircleProgress;

  @NonNull
  public final com.elrivel.net.red.module.home.view.HomeStepTodayRankView homeStepTodayRank;

  @NonNull
  public final com.elrivel.net.red.module.home.view.HomeStepGridFunLayout homeStepGridFunLayout;

  @NonNull
  public final com.elrivel.net.red.module.home.view.HomeStepRecommendLayout homeStepRecommendLayout;

  @NonNull
  public final com.elrivel.net.red.module.home.view.HomeStepHotFunLayout homeStepHotFunLayout;

  /**
   * The last six fields are a RelativeLayout, two LottieAnimationView fields, two TextView fields
   * and a RoundCornerProgressBar.
   */
  @NonNull
  public final android.widget.RelativeLayout rlCountDownRedPacket;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieRedPacket;

  @NonNull
  public final android.widget.TextView ivCountDownTag;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieHand;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar pbRedPacket;

  /**
   * Parameters follow the field order exactly, and a subclass that supplies them from its bindings
   * array has to keep that order.
   */
  protected HomeStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View statusBar,
      android.widget.TextView tvHomeTitle,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      com.elrivel.net.red.module.home.view.HomeStepHeadView llHead,
      com.elrivel.net.red.module.home.view.StepCircleProgressView layoutCircleProgress,
      com.elrivel.net.red.module.home.view.HomeStepTodayRankView homeStepTodayRank,
      com.elrivel.net.red.module.home.view.HomeStepGridFunLayout homeStepGridFunLayout,
      com.elrivel.net.red.module.home.view.HomeStepRecommendLayout homeStepRecommendLayout,
      com.elrivel.net.red.module.home.view.HomeStepHotFunLayout homeStepHotFunLayout,
      android.widget.RelativeLayout rlCountDownRedPacket,
      com.airbnb.lottie.LottieAnimationView lottieRedPacket,
      android.widget.TextView ivCountDownTag,
      com.airbnb.lottie.LottieAnimationView lottieHand,
      android.widget.TextView tvCountDown,
      com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar pbRedPacket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.tvHomeTitle = tvHomeTitle;
    this.refreshLayout = refreshLayout;
    this.llHead = llHead;
    this.layoutCircleProgress = layoutCircleProgress;
    this.homeStepTodayRank = homeStepTodayRank;
    this.homeStepGridFunLayout = homeStepGridFunLayout;
    this.homeStepRecommendLayout = homeStepRecommendLayout;
    this.homeStepHotFunLayout = homeStepHotFunLayout;
    this.rlCountDownRedPacket = rlCountDownRedPacket;
    this.lottieRedPacket = lottieRedPacket;
    this.ivCountDownTag = ivCountDownTag;
    this.lottieHand = lottieHand;
    this.tvCountDown = tvCountDown;
    this.pbRedPacket = pbRedPacket;
  }

  /**
   * Inflates with the default component: attachToRoot true adds the view to root, and false uses
   * root only for layout parameters.
   */
  @NonNull
  public static HomeStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static HomeStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that already holds home_step_fragment rather than inflating it again.
   */
  public static HomeStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads with an explicit component do the work: inflateInternal inflates
   * R.layout.home_step_fragment and the result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static HomeStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (HomeStepFragmentBinding)inflateInternal(inflater, R.layout.home_step_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeStepFragmentBinding)inflateInternal(inflater, R.layout.home_step_fragment, null, false, component);
  }

  /**
   * Casts what ViewDataBinding.bind returns for this layout id.
   */
  @Deprecated
  public static HomeStepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeStepFragmentBinding)bind(component, view, R.layout.home_step_fragment);
  }
}
