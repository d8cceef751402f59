/*
 * Shows a short toast on the application context and skips null or empty messages, so no blank
 * toast appears.
 */
package com.daldania.fastcleaner.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.daldania.basecommon.utils.BaseCommonUtil;

public class CommonToastUtils {
    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseCommonUtil.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
