/*
 * Stand-in for the feed video SDK's DPWidgetDrawParams (the SDK is not served): the settings of a
 * draw (full-screen video feed) widget, with the listeners it reports to.
 */
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    public int mDrawContentType;
    public int mDrawChannelType;
    public boolean mHideChannelName;
    public boolean mHideClose;
    public View.OnClickListener mCloseListener;
    public boolean mShowGuide;
    public IDPAdListener mAdListener;
    public IDPDrawListener mListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams drawContentType(int type) {
        mDrawContentType = type;
        return this;
    }

    public DPWidgetDrawParams drawChannelType(int type) {
        mDrawChannelType = type;
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        mHideChannelName = hide;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        mHideClose = hide;
        mCloseListener = listener;
        return this;
    }

    public DPWidgetDrawParams showGuide(boolean show) {
        mShowGuide = show;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener listener) {
        mAdListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
