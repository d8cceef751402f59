package com.daldania.basecommon.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.basecommon.R;

/**
 * A dialog whose content is the data binding of initContentView(), inflated in the constructor so
 * that subclasses can use binding and mDialog right after super(...).
 */
public abstract class BaseDialog<B extends ViewDataBinding> implements View.OnClickListener {
    protected Context mContext;
    protected Dialog mDialog;
    protected B binding;
    private boolean created = false;

    public BaseDialog(Context context) {
        mContext = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), initContentView(), null, false);
        mDialog = new Dialog(context, R.style.BaseDialogStyle);
        mDialog.setContentView(binding.getRoot());
        // A back key or an outside tap closes the dialog the way dismiss() does.
        mDialog.setOnCancelListener(dialog -> dismiss());
    }

    public abstract int initContentView();

    /**
     * Whether a tap outside the dialog closes it.
     */
    public boolean isOutSideCancel() {
        return true;
    }

    /**
     * Runs once, when the dialog is first shown.
     */
    public void onCreate() {
    }

    /**
     * Shows the dialog unless its activity is finishing; false when it was not shown.
     */
    public boolean show() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return false;
        }
        mDialog.setCanceledOnTouchOutside(isOutSideCancel());
        mDialog.show();
        if (!created) {
            created = true;
            onCreate();
        }
        return true;
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Clicks of views that a subclass does not handle itself; they do nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
