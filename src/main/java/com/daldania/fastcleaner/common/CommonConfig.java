package com.daldania.fastcleaner.common;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.manager.StartInfoManager;

/**
 * Shared state of the running app.
 */
public class CommonConfig {
    /**
     * Balance and coins as the reward dialogs first saw them (RewardResult's snapshot).
     */
    public static double oldBalance;
    public static int oldIntegral;

    public static boolean isSignSendRewardDialogShow = false;

    /**
     * Set when the remote config switched nature mode off, so the home tabs are rebuilt.
     */
    public static boolean isChange = false;

    /**
     * Guide withdrawal: type and amount (yuan) of the withdrawal the guide offers.
     */
    public static int type = 1;
    public static float money = 0.3f;

    /**
     * Answer of the last guide withdrawal (WithdrawGoldCoin.doSubmitNormal).
     */
    public static int wd_response_code;
    public static String wd_response_msg;

    /**
     * Video box gold received today.
     */
    public static int gold_receive_count;

    /**
     * Nature mode follows the start config's key_is_nature; it is on until the remote config says
     * otherwise.
     */
    public static boolean isNature() {
        return MMKVUtil.get("key_is_nature", true);
    }

    /**
     * The red packet group is closed (the start config's switch, for OPPO's store): its tab is
     * left out and the video tab takes its place.
     */
    public static boolean isOppoRedPacketClose() {
        return StartInfoManager.getInstance().getStartInfo().oppo_red_packet_close == 1;
    }
}
