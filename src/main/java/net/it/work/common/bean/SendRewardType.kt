package net.it.work.common.bean

/**
 * The type values run from 0 to 20 with no gaps. Types 2, 6, 10 and 15 have no branch in
 * getSceneInfo, so they map to scene 0.
 */
enum class SendRewardType(val type: Int) {
    //签到
    sign(0),

    //新人红包
    new_red_packet(1),

    //老用户唤醒红包
    new_red_back_packet(2),

    //首页倒计时红包
    home_count_down_red_packet(3),

    //首页挂件金币红包
    home_coin_red_packet(4),

    //首页 走路赚钱
    home_step_get_reward(5),

    //其他
    others_type(6),

    //红包群
    RED_GROUP(7),

    ANSWER_GAME_FAIL(8),
    ANSWER_GAME_GET_REWARD(9),
    ANSWER_GAME_GET_REWARD_BACK(10),
    ANSWER_GAME_PERSONAL_UPGRADE(11),
    COURSE_TODAY_PLAN_FINISH(12),
    CSJ_VIDEO_LOOK_AD(13),
    HOME_FLOAT_RED_PACKET(14),
    HOME_YY_RED_PACKET(15),
    IDIOM_RED_PACKET(16), // 新成语 红包
    IDIOM_COIN(17), // 新成语 金币
    IDIOM_TL_JN(18), // 新成语 透视眼

    // 新人指引 选红包 / 红包翻倍
    STEP_GUIDE_SELECT(19),
    STEP_GUIDE_SELECT_DOUBLE(20)
}
