/*
 * Abstract binding for the dialog_new_red_packet_layout layout, with one final reference to each
 * named child view of a red-packet dialog. The static bind methods wrap an existing view tree, and
 * the inflate methods build the layout; both cast the ViewDataBinding result to this type. The
 * overloads without a component argument pass DataBindingUtil's default component. A subclass
 * finds the views and hands them to the constructor, so each field is set once and then stays
 * fixed.
 */
package net.it.work.redpmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.view.shape.ShapeTextView;

import net.it.work.redpmodule.R;

public abstract class DialogNewRedPacketLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView frameBanner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgYellow;

  /**
   * Typed as Space although named like an image, so it only reserves room in the layout and draws
   * nothing.
   */
  @NonNull
  public final Space ivOpen;

  @NonNull
  public final ImageView ivOpenMsg;

  @NonNull
  public final ImageView ivRedPacketClose;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout tvPriceLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvWithDraw;

  @NonNull
  public final TextView viewLine;

  @NonNull
  public final View viewLineBottom;

  /**
   * Receives views that have already been found, in a fixed order. _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  public DialogNewRedPacketLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView frameBanner, ImageView ivBg, ImageView ivBgYellow, Space ivOpen, ImageView ivOpenMsg,
      ImageView ivRedPacketClose, LinearLayout llData, RelativeLayout rlHead, ShapeTextView tvClose,
      TextView tvPrice, LinearLayout tvPriceLayout, TextView tvTitle, ShapeTextView tvWithDraw,
      TextView viewLine, View viewLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBanner = frameBanner;
    this.ivBg = ivBg;
    this.ivBgYellow = ivBgYellow;
    this.ivOpen = ivOpen;
    this.ivOpenMsg = ivOpenMsg;
    this.ivRedPacketClose = ivRedPacketClose;
    this.llData = llData;
    this.rlHead = rlHead;
    this.tvClose = tvClose;
    this.tvPrice = tvPrice;
    this.tvPriceLayout = tvPriceLayout;
    this.tvTitle = tvTitle;
    this.tvWithDraw = tvWithDraw;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  public static DialogNewRedPacketLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewRedPacketLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so DataBindingUtil builds the binding registered for this layout. The
    // cast holds because that binding extends this class.
    return (DialogNewRedPacketLayoutBinding)bind(component, view, R.layout.dialog_new_red_packet_layout);
  }

  @Deprecated
  @NonNull
  public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated tree is not
    // added to it.
    return (DialogNewRedPacketLayoutBinding)inflateInternal(inflater, R.layout.dialog_new_red_packet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters
    // until it is added somewhere.
    return (DialogNewRedPacketLayoutBinding)inflateInternal(inflater, R.layout.dialog_new_red_packet_layout, null, false, component);
  }
}
