package com.elrivel.net.red.module.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.daldania.fastcleaner.common.manager.StartInfoManager;

/**
 * The grid of the home page's functions; the video one only when the start config has it.
 */
public class HomeStepGridFunLayout extends AppCompatTextView {
    public HomeStepGridFunLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setData();
    }

    public void setData() {
        setText(StartInfoManager.getInstance().getStartInfo().isCsjVideo ? "签到 · 提现 · 看视频" : "签到 · 提现");
    }
}
