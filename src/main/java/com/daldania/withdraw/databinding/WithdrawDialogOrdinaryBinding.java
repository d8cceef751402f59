/*
 * Gives typed access to four id-marked views of withdraw_dialog_ordinary and carries a bindable
 * click listener. getListener returns the stored field, while setListener is implemented by the
 * concrete subclass, which applies the value to llVideoSubmit and tvOrdinarySubmit on its next
 * binding pass. inflate builds a new tree, and bind wraps an existing one built from the same
 * layout.
 */
package com.daldania.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

/**
 * Binding of withdraw_dialog_ordinary. The listener takes the clicks of both submit buttons.
 */
public abstract class WithdrawDialogOrdinaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llVideoSubmit;

  @NonNull
  public final TextView tvOrdinarySubmit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields are tracked.
   */
  protected WithdrawDialogOrdinaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLight, LinearLayout llVideoSubmit, TextView tvOrdinarySubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLight = ivLight;
    this.llVideoSubmit = llVideoSubmit;
    this.tvOrdinarySubmit = tvOrdinarySubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * The views only see the new value after the subclass's scheduled pass runs.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static WithdrawDialogOrdinaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new view stays outside root, which then only supplies layout
    // parameters.
    return (WithdrawDialogOrdinaryBinding) inflateInternal(inflater, R.layout.withdraw_dialog_ordinary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDialogOrdinaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WithdrawDialogOrdinaryBinding bind(@NonNull View view) {
    return (WithdrawDialogOrdinaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.withdraw_dialog_ordinary);
  }
}
