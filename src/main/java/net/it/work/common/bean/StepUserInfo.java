package net.it.work.common.bean;

import com.daldania.basecommon.utils.MMKVUtil;
import com.google.gson.Gson;

/**
 * The signed-in user's profile (nickname and avatar URL), kept in MMKVUtil as JSON.
 */
public class StepUserInfo {
    private static final String KEY = "key_step_user_info";

    private String nick_name;
    private String avatar;

    /**
     * The stored copy, or an empty profile when none is stored.
     */
    public StepUserInfo getData() {
        StepUserInfo data = new Gson().fromJson(MMKVUtil.get(KEY, ""), StepUserInfo.class);
        return data == null ? new StepUserInfo() : data;
    }

    public void addData() {
        MMKVUtil.set(KEY, new Gson().toJson(this));
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
