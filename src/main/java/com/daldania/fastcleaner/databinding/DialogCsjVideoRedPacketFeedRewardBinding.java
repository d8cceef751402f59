/*
 * Holds typed references to tvTitle, tvCoin and tvClose, the three text views of
 * dialog_csj_video_red_packet_feed_reward. It creates them either by inflating that layout or by
 * binding to a view that already holds it. The short inflate and bind overloads pass the default
 * binding component to the overloads that take one explicitly.
 */
package com.daldania.fastcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.R;

/**
 * Typed holder for the views of dialog_csj_video_red_packet_feed_reward, the feed red packet.
 */
public abstract class DialogCsjVideoRedPacketFeedRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvCoin;
  @NonNull
  public final TextView tvClose;

  /**
   * The three views arrive in the order title, coin, close, matching slots 1, 2 and 3 of the
   * subclass's bindings array.
   */
  protected DialogCsjVideoRedPacketFeedRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, TextView tvCoin, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvCoin = tvCoin;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogCsjVideoRedPacketFeedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCsjVideoRedPacketFeedRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated view of this layout instead of inflating a new one.
   */
  public static DialogCsjVideoRedPacketFeedRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the result of inflateInternal is
   * cast to this type.
   */
  @Deprecated
  @NonNull
  public static DialogCsjVideoRedPacketFeedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCsjVideoRedPacketFeedRewardBinding)inflateInternal(inflater, R.layout.dialog_csj_video_red_packet_feed_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCsjVideoRedPacketFeedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogCsjVideoRedPacketFeedRewardBinding)inflateInternal(inflater, R.layout.dialog_csj_video_red_packet_feed_reward, null, false, component);
  }

  @Deprecated
  public static DialogCsjVideoRedPacketFeedRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCsjVideoRedPacketFeedRewardBinding)bind(component, view, R.layout.dialog_csj_video_red_packet_feed_reward);
  }
}
