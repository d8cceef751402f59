package net.it.work.common.bean;

import com.daldania.basecommon.utils.MMKVUtil;
import com.google.gson.Gson;

/**
 * The new user's guide step, kept in MMKVUtil as JSON. The steps run 1 new red packet, 2 step change
 * money, 3 WeChat login, 4 get cash (confirm info), 5 lucky best (cash back), 6 red packet select,
 * 7 red packet double; after 7 the guide is finished.
 */
public class HomeGuideInfo {
    private static final String KEY = "key_home_guide_info";

    private int type = 1;

    /**
     * The stored copy, or a guide at its first step when none is stored.
     */
    public HomeGuideInfo getData() {
        HomeGuideInfo data = new Gson().fromJson(MMKVUtil.get(KEY, ""), HomeGuideInfo.class);
        return data == null ? new HomeGuideInfo() : data;
    }

    public void addData() {
        MMKVUtil.set(KEY, new Gson().toJson(this));
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNewPersonalRedPacketDialog() {
        return type == 1;
    }

    public boolean isStepChangeMoneyDialog() {
        return type == 2;
    }

    public boolean isWeChatLoginDialog() {
        return type == 3;
    }

    public boolean isLuckyBest() {
        return type == 5;
    }

    public boolean isRedPacketSelect() {
        return type == 6;
    }

    public boolean isRedPacketDouble() {
        return type == 7;
    }

    public boolean isFinishNewPersonalGuide() {
        return type > 7;
    }
}
