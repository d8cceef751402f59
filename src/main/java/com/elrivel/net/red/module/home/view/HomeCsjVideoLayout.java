package com.elrivel.net.red.module.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldania.fastcleaner.common.base.BindingUtils;

import net.it.work.answer.viewmodel.AnswerGameViewModel;
import net.it.work.common.bean.CsjVideoLocalInfo;

import java.util.Map;

/**
 * The overlay of the feed video tab: a danmu strip (the latest gold other users received), the
 * playing video's author, the videos watched (CsjVideoLocalInfo) and a floating coin that turns
 * while a video plays.
 */
public class HomeCsjVideoLayout extends LinearLayout {
    private final TextView tvDanMu;
    private final TextView tvName;
    private final TextView tvCount;
    private final TextView tvFloat;
    private Runnable mStopVideoListener;
    private Runnable mCoinListener;

    public HomeCsjVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setBackgroundColor(0x99000000); // its white and yellow texts stay readable over any page
        tvDanMu = addText(Color.YELLOW);
        tvDanMu.setSingleLine(true);
        tvDanMu.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvName = addText(Color.WHITE);
        tvCount = addText(Color.WHITE);
        tvFloat = addText(Color.WHITE);
        tvFloat.setText("金币");
        tvFloat.setBackgroundColor(0xFFFF9800);
        tvFloat.setOnClickListener(v -> {
            if (mStopVideoListener != null) {
                mStopVideoListener.run();
            }
            if (mCoinListener != null) {
                mCoinListener.run();
            }
        });
    }

    private TextView addText(int color) {
        TextView text = new TextView(getContext());
        text.setTextColor(color);
        text.setPadding(24, 8, 24, 8);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * Runs when a tap on the floating coin stops the video.
     */
    public void setMStopVideoListener(Runnable listener) {
        mStopVideoListener = listener;
    }

    /**
     * Runs when the floating coin is tapped.
     */
    public void setMCoinListener(Runnable listener) {
        mCoinListener = listener;
    }

    public void showDanMu() {
        tvDanMu.setVisibility(VISIBLE);
        tvDanMu.setSelected(true);
    }

    public void hideDanMu() {
        tvDanMu.setVisibility(GONE);
    }

    public void getDanMuData(AnswerGameViewModel viewModel) {
        viewModel.getDanMuList(danMu -> tvDanMu.setText(TextUtils.join("    ", danMu)));
    }

    public void setName(String name) {
        tvName.setText("@" + name);
    }

    /**
     * Shows the videos watched as stored.
     */
    public void setData() {
        tvCount.setText("已看" + new CsjVideoLocalInfo().getData().getCount() + "个视频");
    }

    /**
     * Starts counting the watched videos from 0 again.
     */
    public void resetData() {
        CsjVideoLocalInfo info = new CsjVideoLocalInfo().getData();
        info.setCount(0);
        info.addData();
        setData();
    }

    /**
     * A video (map) or an ad inside the feed (null) started: a video counts as watched.
     */
    public void onDPVideoPlay(Map<String, Object> map) {
        if (map != null) {
            CsjVideoLocalInfo info = new CsjVideoLocalInfo().getData();
            info.setCount(info.getCount() + 1);
            info.addData();
            setData();
        }
        onDPVideoContinue(map);
    }

    public void onDPVideoContinue(Map<String, Object> map) {
        BindingUtils.rotateSelf(tvFloat, 3000);
    }

    public void onDPVideoPause(Map<String, Object> map) {
        tvFloat.clearAnimation();
    }

    /**
     * Back from the red packet dialog: the floating coin shows again.
     */
    public void backRedPacketDialog() {
        tvFloat.setVisibility(VISIBLE);
    }

    public void dismissFloat() {
        tvFloat.setVisibility(GONE);
    }
}
