/*
 * Sizes and places a BaseDialog's window as it is built: the width is a share of the screen width,
 * and the window sits at the centre or the bottom.
 */
package net.it.work.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.daldania.basecommon.base.BaseDialog;
import com.daldania.basecommon.utils.ScreenUtils;

/**
 * A dialog widthScale of the screen wide, centred or at the bottom.
 */
public abstract class CommonBaseDialog<B extends ViewDataBinding> extends BaseDialog<B> {
    public CommonBaseDialog(Context context, float widthScale, boolean isBottom) {
        super(context);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The cast truncates to whole pixels, so a 1080 px wide screen with widthScale 0.85 gives
        // 918.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * widthScale);
        params.gravity = isBottom ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(params);
    }
}
