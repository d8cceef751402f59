/*
 * Stretches a BaseDialog's window to the full width and height of its parent as the dialog is
 * built.
 */
package net.it.work.common.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.daldania.basecommon.base.BaseDialog;

/**
 * A dialog that fills the screen.
 */
public abstract class CommonBaseMatchDialog<B extends ViewDataBinding> extends BaseDialog<B> {
    public CommonBaseMatchDialog(Context context) {
        super(context);
        Window window = mDialog.getWindow();
        // Both sizes go straight to the window of mDialog, taken from BaseDialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
