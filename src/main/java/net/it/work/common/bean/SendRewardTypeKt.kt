/*
 * Maps a reward type code to a numeric scene code by testing each SendRewardType value in turn.
 * The JvmName makes Java callers reach it through the SendRewardTypeKt class.
 */
@file:JvmName("SendRewardTypeKt")

package net.it.work.common.bean

/**
 * Only the sign branch reads signDay. Any type without a branch, including 2, 6, 10 and 15, falls
 * through to 0.
 */
fun getSceneInfo(type: Int, signDay: Int, isCoinRed: Boolean = false) = when {
    type == SendRewardType.sign.type -> { //签到
        // Example: type 0 with signDay 0 gives 8, and type 0 with signDay 3 gives 9.
        if (signDay == 0) {
            8
        } else {
            9
        }
    }

    type == SendRewardType.new_red_packet.type -> { //新人红包
        7
    }

    type == SendRewardType.home_count_down_red_packet.type -> { //首页倒计时红包
        11
    }

    type == SendRewardType.home_coin_red_packet.type -> { //首页挂件金币红包
        21
    }

    type == SendRewardType.RED_GROUP.type -> { //红包群
        16
    }

    // 走路赚钱
    type == SendRewardType.home_step_get_reward.type -> 17

    // Scene codes are not ordered by type: type 8 gives 19, while type 9 gives 18.
    type == SendRewardType.ANSWER_GAME_FAIL.type -> 19
    type == SendRewardType.ANSWER_GAME_GET_REWARD.type -> 18
    type == SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.type -> 20

    // 课程表-任务提前完成的提示奖励
    type == SendRewardType.COURSE_TODAY_PLAN_FINISH.type -> 22

    // 观看穿山甲视频广告
    type == SendRewardType.CSJ_VIDEO_LOOK_AD.type -> 23

    // 首页悬浮红包
    type == SendRewardType.HOME_FLOAT_RED_PACKET.type -> 24

    // 新成语
    type == SendRewardType.IDIOM_COIN.type -> 28
    // IDIOM_RED_PACKET (type 16) gives 29, after IDIOM_COIN (type 17) gives 28.
    type == SendRewardType.IDIOM_RED_PACKET.type -> 29
    type == SendRewardType.IDIOM_TL_JN.type -> 30

    // 新人指引 选红包 / 红包翻倍
    type == SendRewardType.STEP_GUIDE_SELECT.type -> 31
    type == SendRewardType.STEP_GUIDE_SELECT_DOUBLE.type -> 32

    else -> {
        0 // 如果 type 与 SendRewardType 不符合, 那么固定返回 0
    }
}
