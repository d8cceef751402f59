/*
 * The one field is the round-corner progress bar. The three overloads without a component pass the
 * default component on to the deprecated ones. The deprecated overloads take a component and call
 * the base inflateInternal or bind with view_tip1.
 */
package com.daldania.fastcleaner.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daldania.fastcleaner.common.R;

/**
 * Typed holder for the views of view_tip1, the reward-video progress label.
 */
public abstract class ViewTip1Binding extends ViewDataBinding {
  /**
   * Slot 1 of the implementation's binding array fills this field, so it is set once at
   * construction and never null.
   */
  @NonNull
  public final RoundCornerProgressBar processBar;

  protected ViewTip1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerProgressBar processBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.processBar = processBar;
  }

  @NonNull
  public static ViewTip1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The deprecated component overloads are still the path that these factories use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTip1Binding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached, so the caller must add binding.getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTip1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTip1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the data binding runtime returning the generated binding for view_tip1.
    return (ViewTip1Binding)inflateInternal(inflater, R.layout.view_tip1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewTip1Binding)inflateInternal(inflater, R.layout.view_tip1, null, false, component);
  }

  @Deprecated
  public static ViewTip1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_tip1 for this cast to hold.
    return (ViewTip1Binding)bind(component, view, R.layout.view_tip1);
  }
}
