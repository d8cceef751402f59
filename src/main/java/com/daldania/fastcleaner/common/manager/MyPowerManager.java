/*
 * Screen and lock state are read from the system services on each call, with nothing cached. The
 * application context is used, so no activity is needed.
 */
package com.daldania.fastcleaner.common.manager;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.daldania.basecommon.utils.BaseCommonUtil;

/**
 * Screen and lock state of the phone.
 */
public class MyPowerManager {
    private static final MyPowerManager instance = new MyPowerManager();

    public static MyPowerManager getInstance() {
        return instance;
    }

    public boolean isScreenOn() {
        // isInteractive reports whether the device is ready for user interaction, which in
        // practice means the screen is on.
        return ((PowerManager) BaseCommonUtil.getApp().getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    /**
     * The phone is unlocked (no keyguard shown).
     */
    public boolean isSystemLockOpen() {
        // isKeyguardLocked is true while any lock screen shows, including one without a secure
        // lock, so this returns false then.
        return !((KeyguardManager) BaseCommonUtil.getApp().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }
}
