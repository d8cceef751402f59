package net.it.work.common.bean;

import com.daldania.basecommon.utils.MMKVUtil;
import com.google.gson.Gson;

/**
 * The server's app config as it last came, kept in MMKVUtil as JSON: the most coins a day
 * (coinMaxNum, -1 until the config arrived), the steps one exchange counts, the video progress
 * and the most video box gold a day in the wallet.
 */
public class SysInfo {
    private static final String KEY = "key_sys_info";

    private int coinMaxNum = -1;
    public int walk_exchange_count;
    public int video_progress_num;
    private int withdrawal_gold_max;

    /**
     * The stored copy, or defaults when none is stored.
     */
    public SysInfo getData() {
        SysInfo data = new Gson().fromJson(MMKVUtil.get(KEY, ""), SysInfo.class);
        return data == null ? new SysInfo() : data;
    }

    public void addData() {
        MMKVUtil.set(KEY, new Gson().toJson(this));
    }

    public int getCoinMaxNum() {
        return coinMaxNum;
    }

    public int getWithdrawal_gold_max() {
        return withdrawal_gold_max;
    }
}
