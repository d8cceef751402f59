package com.dornemex.best.manager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Builds the feed video SDK's widgets.
 */
public class DPHolder {
    private static final DPHolder instance = new DPHolder();

    public static DPHolder getInstance() {
        return instance;
    }

    /**
     * A full-screen video feed with the given settings and listeners.
     */
    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }
}
