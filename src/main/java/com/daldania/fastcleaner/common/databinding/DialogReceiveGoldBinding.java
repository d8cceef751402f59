/*
 * The two text views of dialog_receive_gold are typed fields here. inflate builds the layout, and
 * bind wraps a view already inflated from it. Both use the default binding component. The casts
 * hold because the data binding runtime creates the generated binding for this layout.
 */
package com.daldania.fastcleaner.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.R;

/**
 * Binding of dialog_receive_gold. No variables.
 */
public abstract class DialogReceiveGoldBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldSure;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0 because the
   * layout observes nothing.
   */
  protected DialogReceiveGoldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGoldNum, TextView tvGoldSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoldNum = tvGoldNum;
    this.tvGoldSure = tvGoldSure;
  }

  @NonNull
  public static DialogReceiveGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (DialogReceiveGoldBinding) inflateInternal(inflater, R.layout.dialog_receive_gold, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReceiveGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With only an inflater, the view has no parent and is not attached, so the caller must place
    // binding.getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from dialog_receive_gold, or the runtime will not produce this binding
   * type.
   */
  public static DialogReceiveGoldBinding bind(@NonNull View view) {
    return (DialogReceiveGoldBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_receive_gold);
  }
}
