package net.it.work.common.sjifjskd;

import android.media.MediaPlayer;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;

import net.it.work.base_lib.R;

/**
 * Voice-overs of the new-user guide and the click sounds of the home page, one MediaPlayer per
 * clip. The guide voice-overs share one player, so a new one cuts off the last; the click sounds
 * are sound effects and follow the switch of HomeMediaPlayerManager.
 */
public class HomeMediaPlayer {
    private static final HomeMediaPlayer instance = new HomeMediaPlayer();

    private MediaPlayer guide2Player;
    private MediaPlayer guideMuchPlayer;
    private MediaPlayer btnClickPlayer;
    private MediaPlayer confirmPlayer;
    private MediaPlayer redPacketClickPlayer;
    private MediaPlayer withdrawalPlayer;

    public static HomeMediaPlayer getInstance() {
        return instance;
    }

    public void startGuideOpenWeChat() {
        guide2Player = replay(guide2Player, R.raw.guide_open_we_chat);
    }

    public void startLuckyComplete() {
        guide2Player = replay(guide2Player, R.raw.guide_lucky_complete);
    }

    public void statGuideHomeCoinDouble() {
        guide2Player = replay(guide2Player, R.raw.guide_home_coin_double);
    }

    public void statGuideHomeCoinDoubleSuccess() {
        guide2Player = replay(guide2Player, R.raw.guide_home_coin_double_success);
    }

    public void statGuideStepWeChatLogin() {
        guide2Player = replay(guide2Player, R.raw.guide_step_we_chat_login);
    }

    public void statGuideStepChangeFinish() {
        guide2Player = replay(guide2Player, R.raw.guide_step_change_finish);
    }

    public void statGuideThreeSelectOne() {
        guide2Player = replay(guide2Player, R.raw.guide_three_select_one);
    }

    public void guideMuch() {
        guideMuchPlayer = replay(guideMuchPlayer, R.raw.guide_much);
    }

    public void guiderConfirmShow() {
        confirmPlayer = replay(confirmPlayer, R.raw.guide_confirm_show);
    }

    public void homeWithdrawal() {
        withdrawalPlayer = replay(withdrawalPlayer, R.raw.guide_home_withdrawal);
    }

    public void guiderBtnClick() {
        btnClickPlayer = click(btnClickPlayer, R.raw.guide_btn_click);
    }

    public void homeRedPacketClick() {
        redPacketClickPlayer = click(redPacketClickPlayer, R.raw.home_red_packet_click);
    }

    public void releaseGuide2Player() {
        guide2Player = release(guide2Player);
    }

    public void releaseGuideMuch() {
        guideMuchPlayer = release(guideMuchPlayer);
    }

    public void releaseGuiderBtnClick() {
        btnClickPlayer = release(btnClickPlayer);
    }

    public void releaseConfirmMediaPlayer() {
        confirmPlayer = release(confirmPlayer);
    }

    public void releaseHomeWithdrawal() {
        withdrawalPlayer = release(withdrawalPlayer);
    }

    /**
     * Releases every player (the home page is gone).
     */
    public void release() {
        releaseGuide2Player();
        releaseGuideMuch();
        releaseGuiderBtnClick();
        releaseConfirmMediaPlayer();
        releaseHomeWithdrawal();
        redPacketClickPlayer = release(redPacketClickPlayer);
    }

    /**
     * Releases the old player and plays the clip on a new one; null when it cannot be played.
     */
    private MediaPlayer replay(MediaPlayer old, int rawId) {
        release(old);
        MediaPlayer player = null;
        try {
            player = MediaPlayer.create(BaseCommonUtil.getApp(), rawId);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }

    /**
     * A click sound, only while sound effects are on: the player is created once and replayed from
     * the start on every click.
     */
    private MediaPlayer click(MediaPlayer player, int rawId) {
        if (!MMKVUtil.get(HomeMediaPlayerManager.KEY_ON_OFF_SOUND_EFFEXTS, Boolean.TRUE)) {
            return player;
        }
        if (player == null) {
            return replay(null, rawId);
        }
        try {
            player.seekTo(0);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }

    /**
     * Always null, to clear the field that held the player.
     */
    private MediaPlayer release(MediaPlayer player) {
        if (player != null) {
            try {
                player.reset();
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
