/*
 * Abstract binding for dialog_sign_send_reward that exposes its title, coin, cash and close views
 * as final fields. inflate and bind go through the default DataBindingUtil component and cast the
 * result to this type.
 */
package net.it.work.redpmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.view.shape.ShapeTextView;

import net.it.work.redpmodule.R;

/**
 * Typed access to the views of dialog_sign_send_reward; no variables.
 */
public abstract class DialogSignSendRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCash;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields; DialogSignSendRewardBindingImpl passes 0,
   * since the layout holds none.
   */
  protected DialogSignSendRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCash, ShapeTextView tvClose, TextView tvCoin, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCash = tvCash;
    this.tvClose = tvClose;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSignSendRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogSignSendRewardBinding)inflateInternal(inflater, R.layout.dialog_sign_send_reward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from dialog_sign_send_reward.
   */
  public static DialogSignSendRewardBinding bind(@NonNull View view) {
    return (DialogSignSendRewardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sign_send_reward);
  }
}
