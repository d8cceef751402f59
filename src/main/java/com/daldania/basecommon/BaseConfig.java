package com.daldania.basecommon;

public class BaseConfig {
    /**
     * Set when the user leaves the app from a guide page (RewardSuccessDialog).
     */
    public static boolean isVisceraExit = false;
}
