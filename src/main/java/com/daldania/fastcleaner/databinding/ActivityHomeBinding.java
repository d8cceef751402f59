/*
 * Holds typed references to the activity_home views and offers the ways to create them. inflate
 * builds the layout through a LayoutInflater, and bind attaches to a view that is already
 * inflated. The shorter overloads pass the default binding component on to the longer ones. The
 * fields are filled once in the constructor and stay final.
 */
package com.daldania.fastcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.R;
import com.daldania.fastcleaner.common.view.RadioGroupX;
import com.daldania.fastcleaner.common.view.TabItemView;
import com.elrivel.net.red.module.home.view.HomeCsjVideoLayout;

/**
 * Typed holder for the views of activity_home: the tab pages' container, the feed video overlay
 * and the bottom tabs with their red dots.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relContainer;
  @NonNull
  public final HomeCsjVideoLayout homeCsjVideoLayout;
  /**
   * The tab fields are RadioButton or TabItemView; both are Checkable, which is what RadioGroupX
   * looks for when it checks a tab by id.
   */
  @NonNull
  public final RadioGroupX rgBottom;
  @NonNull
  public final RadioButton rbHome;
  @NonNull
  public final TabItemView rbComplete;
  /**
   * ivRedOne to ivRedFour are the red dot images and the only views the binding pass animates.
   */
  @NonNull
  public final ImageView ivRedOne;
  @NonNull
  public final FrameLayout relTwo;
  @NonNull
  public final TabItemView rbToutiao;
  @NonNull
  public final ImageView ivRedTwo;
  @NonNull
  public final TabItemView rbTab3;
  @NonNull
  public final FrameLayout csjVideo;
  @NonNull
  public final RadioButton rbTab4;
  @NonNull
  public final ImageView ivRedThree;
  @NonNull
  public final FrameLayout rlFive;
  @NonNull
  public final RadioButton rbTab5;
  @NonNull
  public final ImageView ivRedFour;
  @NonNull
  public final TabItemView rbMine;

  /**
   * Parameters come in the same order as the fields, and the subclass passes each one from a slot
   * of its bindings array, so adding a view means changing both lists together.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relContainer, HomeCsjVideoLayout homeCsjVideoLayout, RadioGroupX rgBottom,
      RadioButton rbHome, TabItemView rbComplete, ImageView ivRedOne, FrameLayout relTwo,
      TabItemView rbToutiao, ImageView ivRedTwo, TabItemView rbTab3, FrameLayout csjVideo,
      RadioButton rbTab4, ImageView ivRedThree, FrameLayout rlFive, RadioButton rbTab5,
      ImageView ivRedFour, TabItemView rbMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relContainer = relContainer;
    this.homeCsjVideoLayout = homeCsjVideoLayout;
    this.rgBottom = rgBottom;
    this.rbHome = rbHome;
    this.rbComplete = rbComplete;
    this.ivRedOne = ivRedOne;
    this.relTwo = relTwo;
    this.rbToutiao = rbToutiao;
    this.ivRedTwo = ivRedTwo;
    this.rbTab3 = rbTab3;
    this.csjVideo = csjVideo;
    this.rbTab4 = rbTab4;
    this.ivRedThree = ivRedThree;
    this.rlFive = rlFive;
    this.rbTab5 = rbTab5;
    this.ivRedFour = ivRedFour;
    this.rbMine = rbMine;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that already holds the activity_home layout rather than inflating a new one.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component: inflateInternal inflates R.layout.activity_home and the
   * result is cast to this type, with attachToRoot deciding whether the layout is added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityHomeBinding)inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHomeBinding)inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
