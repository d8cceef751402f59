/*
 * Abstract data binding for new_red_packet_success_layout that holds final, typed references to
 * eleven views of that layout. A concrete subclass looks those views up and hands them to the
 * protected constructor. The static factories all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.new_red_packet_success_layout and cast the result. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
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

import net.it.work.redpmodule.R;

/**
 * Typed holder for the views of new_red_packet_success_layout, the opened new-user red packet.
 */
public abstract class NewRedPacketSuccessLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor; NewRedPacketSuccessLayoutBindingImpl
   * fills this one from bindings[1].
   */
  @NonNull
  public final LottieAnimationView ivBgLottie;

  @NonNull
  public final TextView ivGuangTag;

  @NonNull
  public final ImageView ivIconDesc;

  @NonNull
  public final TextView ivIconTag;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final ImageView lottieLuckyBox;

  @NonNull
  public final RelativeLayout rlGuangBg;

  @NonNull
  public final RelativeLayout rlGuangBgTwo;

  @NonNull
  public final RelativeLayout rlRedPacket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters come in field order, not in the slot order of the subclass's array;
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding.
   */
  protected NewRedPacketSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivBgLottie, TextView ivGuangTag,
      ImageView ivIconDesc, TextView ivIconTag, LinearLayout llDesc, ImageView lottieLuckyBox,
      RelativeLayout rlGuangBg, RelativeLayout rlGuangBgTwo, RelativeLayout rlRedPacket,
      TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgLottie = ivBgLottie;
    this.ivGuangTag = ivGuangTag;
    this.ivIconDesc = ivIconDesc;
    this.ivIconTag = ivIconTag;
    this.llDesc = llDesc;
    this.lottieLuckyBox = lottieLuckyBox;
    this.rlGuangBg = rlGuangBg;
    this.rlGuangBgTwo = rlGuangBgTwo;
    this.rlRedPacket = rlRedPacket;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * its layout params.
   */
  @NonNull
  public static NewRedPacketSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRedPacketSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated new_red_packet_success_layout.
   */
  public static NewRedPacketSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewRedPacketSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewRedPacketSuccessLayoutBinding)inflateInternal(inflater, R.layout.new_red_packet_success_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewRedPacketSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but with a null root and attachToRoot false.
    return (NewRedPacketSuccessLayoutBinding)inflateInternal(inflater, R.layout.new_red_packet_success_layout, null, false, component);
  }

  @Deprecated
  public static NewRedPacketSuccessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes its arguments in a different order from the public bind:
    // component first, then view, then the layout id.
    return (NewRedPacketSuccessLayoutBinding)bind(component, view, R.layout.new_red_packet_success_layout);
  }
}
