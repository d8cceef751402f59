package net.it.work.common.bean;

import com.daldania.basecommon.utils.MMKVUtil;
import com.google.gson.Gson;

/**
 * The feed video tab's progress kept on the device, in MMKVUtil as JSON: the videos watched.
 */
public class CsjVideoLocalInfo {
    private static final String KEY = "key_csj_video_local_info";

    private int count;

    /**
     * The stored copy, or defaults when none is stored.
     */
    public CsjVideoLocalInfo getData() {
        CsjVideoLocalInfo data = new Gson().fromJson(MMKVUtil.get(KEY, ""), CsjVideoLocalInfo.class);
        return data == null ? new CsjVideoLocalInfo() : data;
    }

    public void addData() {
        MMKVUtil.set(KEY, new Gson().toJson(this));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
