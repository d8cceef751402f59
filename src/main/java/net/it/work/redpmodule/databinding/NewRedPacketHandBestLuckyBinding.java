/*
 * Declares typed handles for the new_red_packet_hand_best_lucky layout, including includeHead,
 * which is the nested binding of an included layout rather than a View. The bind and inflate
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.new_red_packet_hand_best_lucky and cast the result.
 * NewRedPacketHandBestLuckyBindingImpl supplies every field through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView;

import net.it.work.redpmodule.R;

public abstract class NewRedPacketHandBestLuckyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOneHead;

  @NonNull
  public final ShapeFrameLayoutView flStepChange;

  /**
   * This is a binding, not a view. NewRedPacketHandBestLuckyBindingImpl registers it as a
   * contained binding and passes invalidation, pending-work checks and the lifecycle owner down to
   * it.
   */
  @NonNull
  public final IncludeCoinProgressLayoutBinding includeHead;

  @NonNull
  public final ImageView ivMoneyRotate;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final ImageView lottieLuckyBox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvPrice;

  /**
   * The subclass passes _localFieldCount 1, reserving observed field 0 for includeHead so that its
   * changes reach onFieldChange.
   */
  public NewRedPacketHandBestLuckyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flOneHead, ShapeFrameLayoutView flStepChange,
      IncludeCoinProgressLayoutBinding includeHead, ImageView ivMoneyRotate, LinearLayout llPrice,
      LottieAnimationView lottieHand, ImageView lottieLuckyBox, RecyclerView recyclerview,
      RelativeLayout rlHead, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOneHead = flOneHead;
    this.flStepChange = flStepChange;
    this.includeHead = includeHead;
    this.ivMoneyRotate = ivMoneyRotate;
    this.llPrice = llPrice;
    this.lottieHand = lottieHand;
    this.lottieLuckyBox = lottieLuckyBox;
    this.recyclerview = recyclerview;
    this.rlHead = rlHead;
    this.tvPrice = tvPrice;
  }

  public static NewRedPacketHandBestLuckyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRedPacketHandBestLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRedPacketHandBestLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRedPacketHandBestLuckyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewRedPacketHandBestLuckyBinding)bind(component, view, R.layout.new_red_packet_hand_best_lucky);
  }

  @Deprecated
  @NonNull
  public static NewRedPacketHandBestLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root as well as taking its layout
    // parameters from it.
    return (NewRedPacketHandBestLuckyBinding)inflateInternal(inflater, R.layout.new_red_packet_hand_best_lucky, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewRedPacketHandBestLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NewRedPacketHandBestLuckyBinding)inflateInternal(inflater, R.layout.new_red_packet_hand_best_lucky, null, false, component);
  }
}
