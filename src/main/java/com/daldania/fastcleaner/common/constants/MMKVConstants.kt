/*
 * The keys name stored values: step counts and their dates, upload and record switches, the guide
 * version and red packet state. Each key is a plain string. Two constants with the same text would
 * read and write one stored value.
 */
package com.daldania.fastcleaner.common.constants

/**
 * Keys of values kept in MMKVUtil.
 */
object MMKVConstants {
    /**
     * These are plain vals in an object, not const, so Java reads them through INSTANCE getters
     * rather than as static fields.
     */
    val MMKV_COURSE_DAY_STEP = "mmkv_course_day_step"
    val MMKV_COURSE_DAY_STEP_DATE = "mmkv_course_day_step_date"
    val MMKV_STEP_IS_INTERVAL_NORMAL_NUM_UPLAOD = "mmkv_step_is_interval_normal_num_upload"
    val MMKV_STEP_IS_BUGLY_UPLOAD = "mmkv_step_is_bugly_upload"
    val MMKV_STEP_IS_TIME_RECORD = "mmkv_step_is_time_record"
    val MMKV_STEP_IS_INTERVAL_MAX_NUM_UPLAOD = "mmkv_step_is_interval_max_num_upload"
    val MMKV_STEP_LEVEL_RECORD_FX = "mmkv_step_level_record_fx"
    val MMKV_STEP_IS_INIT_NUM = "mmkv_step_is_init_num"
    val MMKV_HOME_STEP_TIME = "mmkv_home_step_time"
    val MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC = "mmkv_step_answer_game_is_close_music"
    val MMKV_IS_UPGRADE_USER = "mmkv_is_upgrade_user"
    val MMKV_GUIDE_VERSION = "mmkv_guide_version"
    val MMKV_HOME_STEP_GET_REWARD_INTERVAL = "mmkv_home_step_get_reward_interval"
    val MMKV_USER_RED_PACKET_REWARD_NUM = "mmkv_user_red_packet_reward_num"
    val MMKV_IS_GET_NEW_RED_PACKET = "mmkv_is_get_new_red_packet"
}
