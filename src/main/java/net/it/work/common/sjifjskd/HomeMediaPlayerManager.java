/*
 * Plays the app's sound clips through one shared instance that keeps a separate MediaPlayer for
 * each sound group. Short effects (luck rotate, red group, wheel, wd success and wait) are skipped
 * when the MMKV sound-effects switch is off. Answer-game clips are skipped when the answer-game
 * music flag is set. Reward clips and the other wd clips play without checking either switch.
 * pauseMusic and the completion callbacks share musicStopped, so a callback runs only if its clip
 * ended without pauseMusic being called during playback.
 */
package net.it.work.common.sjifjskd;

import android.media.MediaPlayer;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.constants.MMKVConstants;

/**
 * @Note : 混合的声音文件
 */
public class HomeMediaPlayerManager {

    /**
     * Holds the sound-effects switch as last read from MMKV; every gated method overwrites it
     * before checking, so assigning it directly has no lasting effect.
     */
    public boolean isOn;
    /**
     * MMKV key of the sound-effects switch; a missing entry reads as Boolean.TRUE in every gated
     * method, so effects play by default.
     */
    public static final String KEY_ON_OFF_SOUND_EFFEXTS = "key_on_ff_sound_effects";
    /**
     * The instance is built when SingletonHolder is first initialized, which the JVM does once, on
     * the first getInstance call or other access to the holder.
     */
    public static class SingletonHolder {
        public static HomeMediaPlayerManager instance = new HomeMediaPlayerManager();

        private SingletonHolder() {
        }
    }

    /**
     * Each player below belongs to one sound group and is reused or replaced only by that group's
     * methods, so clips of different groups can overlap.
     */
    private MediaPlayer luckRotatePlayer;
    private MediaPlayer answerGamePlayer;
    private MediaPlayer wheelPlayer;
    private MediaPlayer rewardPlayer;
    private MediaPlayer redGroupPacketPlayer;
    private MediaPlayer redGroupPagePlayer;
    /**
     * Set true by pauseMusic and reset to false only when an answer-game clip with a callback
     * starts; read by isStopMusic and by both completion callbacks.
     */
    private boolean musicStopped = false;
    private MediaPlayer wdPlayer;
    private MediaPlayer wdTipPlayer;

    public static HomeMediaPlayerManager getInstance() {
        return HomeMediaPlayerManager.SingletonHolder.instance;
    }

    public void luckRotate() {
        // Re-read on every call, so a change to the switch takes effect on the next sound.
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {
            // The player is created once and kept, so later calls start the same clip again until
            // release() frees it; if create returns null, start throws and the catch below only
            // prints it.
            if(luckRotatePlayer == null) {
                luckRotatePlayer =
                        MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.luck_rotate);
            }
            luckRotatePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enterRedGroupPacket() {
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {

            // Kept across calls like luckRotatePlayer; only releaseRedGroupPacket or release()
            // drops it.
            if(redGroupPacketPlayer == null) {
                redGroupPacketPlayer =
                        MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.red_group_packet_enter);
            }
            redGroupPacketPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void enterRedGroupPacketGetRedPacket() {
        // redGroupPagePlayer is shared with enterRedGroupPacketPage; releasing it first forces the
        // lazy create below to load this clip.
        releaseRedGroupPacketPage();
        // The release above runs before this check, so with effects off a page clip that is still
        // playing is stopped anyway.
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {

            if(redGroupPagePlayer == null) {
                redGroupPagePlayer =
                        MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.red_group_get_red);
            }
            redGroupPagePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void enterRedGroupPacketPage() {
        // Same as enterRedGroupPacketGetRedPacket: drop whatever clip redGroupPagePlayer holds.
        releaseRedGroupPacketPage();
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {

            if(redGroupPagePlayer == null) {
                redGroupPagePlayer =
                        MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.red_group_page);
            }
            redGroupPagePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enterWheel() {
        // All three wheel clips share wheelPlayer, so it is released first and the lazy create
        // then loads this call's clip; because the release comes before the switch check, the
        // previous wheel clip stops even with effects off.
        releaseWheelRedpacket();
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {

            if(wheelPlayer == null) {
                wheelPlayer =
                        MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.wheel_enter);
            }
            wheelPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void enterWheelClick() {
        // Same sharing of wheelPlayer as in enterWheel.
        releaseWheelRedpacket();
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {

            if(wheelPlayer == null) {
                wheelPlayer =
                        MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.wheel_enter_click);
            }
            wheelPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void enterWheelClickGetReward() {
        // Same sharing of wheelPlayer as in enterWheel.
        releaseWheelRedpacket();
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {

            if(wheelPlayer == null) {
                wheelPlayer =
                        MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.wheel_enter_click_get_reward);
            }
            wheelPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 音乐是否结束了
     */
    public boolean isStopMusic() {
        return musicStopped;
    }


    public void startSignGetReward() {
        try {
            // Neither MMKV switch is checked here. pauseMusic frees any answer-game clip so the
            // two do not overlap, and it sets musicStopped, which cancels a pending answer-game
            // callback.
            pauseMusic();
            if(rewardPlayer != null) {
                // Both reward sounds share rewardPlayer, and it is freed only here, when the next
                // reward sound replaces it.
                rewardPlayer.release();
            }
            rewardPlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.sign_reward);
            rewardPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startGetRewardRedPacket() {
        try {
            pauseMusic();
            if(rewardPlayer != null) {
                rewardPlayer.release();
            }
            rewardPlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.red_packet_reward);
            rewardPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnswerGameHomeMusic() {
        try {
            // pauseMusic frees the previous answer-game player before the flag is read, so the
            // last answer clip stops even when music turns out to be closed.
            pauseMusic();
            // Answer-game audio has its own MMKV flag, default FALSE (music on), independent of
            // KEY_ON_OFF_SOUND_EFFEXTS; when set, the method returns with musicStopped left true.
            boolean isCloseMuisc = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(),Boolean.FALSE);
            if(isCloseMuisc) {
                return;
            }
            answerGamePlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.answer_game_home);
            answerGamePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startAnswerGameSure() {
        try {
            pauseMusic();
            boolean isCloseMuisc = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(),Boolean.FALSE);
            if(isCloseMuisc) {
                return;
            }
            answerGamePlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.answer_game_sure);
            answerGamePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startAnswerGameFail() {
        try {
            pauseMusic();
            boolean isCloseMuisc = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(),Boolean.FALSE);
            if(isCloseMuisc) {
                return;
            }
            answerGamePlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.answer_game_fail);
            answerGamePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startAnswerGameImg(Runnable runnable) {
        try {

            pauseMusic();
            boolean isCloseMuisc = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(),Boolean.FALSE);
            if(isCloseMuisc) {
                return;
            }
            answerGamePlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.answer_game_img);
            // Reset after pauseMusic set it true. A pauseMusic call before the clip ends sets it
            // again, and runAfterPlayback then skips the runnable. If music is closed, the method
            // returns earlier and the runnable never runs.
            musicStopped = false;
            answerGamePlayer.setOnCompletionListener(mp -> runAfterPlayback(runnable, mp));

            answerGamePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startAnswerGameRedPacket() {
        try {
            pauseMusic();
            boolean isCloseMuisc = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(),Boolean.FALSE);
            if(isCloseMuisc) {
                return;
            }
            answerGamePlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.answer_game_red_packet);
            answerGamePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnswerGameUpgradeRedPacket(boolean isUp) {
        try {

            pauseMusic();
            boolean isCloseMuisc = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(),Boolean.FALSE);
            if(isCloseMuisc) {
                return;
            }
            answerGamePlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(),  isUp ? net.it.work.base_lib.R.raw.answer_game_upgrade : net.it.work.base_lib.R.raw.answer_game_me_look_upgrade);
            answerGamePlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startAnswerGameTopicMusic(String data,Runnable runnable) {
        try {
            pauseMusic();
            boolean isCloseMuisc = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(),Boolean.FALSE);
            if(isCloseMuisc) {
                return;
            }
            musicStopped = false;
            // A bare MediaPlayer is built because the clip comes from the data string passed to
            // setDataSource rather than from a raw resource; prepare() blocks until the source is
            // ready.
            answerGamePlayer = new MediaPlayer();
            answerGamePlayer.setOnCompletionListener(mp -> {
                runAfterTopicPlayback(runnable,mp);
            });
            // If setDataSource or prepare throws, the unprepared player stays in answerGamePlayer
            // and the runnable never runs; the next pauseMusic resets and releases it.
            answerGamePlayer.setDataSource(data);
            answerGamePlayer.prepare();
            answerGamePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runAfterTopicPlayback(Runnable runnable,MediaPlayer player) {
        // 播放期间未调用 pauseMusic() 时才执行回调
        if (!musicStopped) {
            runnable.run();
        }
    }

    private void runAfterPlayback(Runnable runnable,MediaPlayer player) {
        // 播放期间未调用 pauseMusic() 时才执行回调
        if (!musicStopped) {
            runnable.run();
        }
    }

    public void pauseMusic() {
        try {
            // Set first, so it is already true even if pausing or releasing throws.
            musicStopped = true;
            // pause is skipped when isPlaying is false, but reset and release still run; nulling
            // the field makes the next answer-game call create a fresh player.
            if(answerGamePlayer != null && answerGamePlayer.isPlaying()) {
                answerGamePlayer.pause();
            }
            if(answerGamePlayer != null) {
                answerGamePlayer.reset();
                answerGamePlayer.release();
                answerGamePlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Frees the luck, wheel and both red-group players; answerGamePlayer, rewardPlayer and the two
     * wd players are left to pauseMusic, the next reward sound, releaseWd and releaseWdTip.
     */
    public void release() {
        // Its own try block means a failure here still lets the three release calls below run, and
        // each of them catches its own errors.
        try {
            if(luckRotatePlayer != null) {
                luckRotatePlayer.reset();
                luckRotatePlayer.release();
                luckRotatePlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseWheelRedpacket();
        releaseRedGroupPacket();
        releaseRedGroupPacketPage();
    }

    /**
     * Each release method resets and releases its player and then nulls the field, so calling it
     * twice or before the player exists does nothing.
     */
    public void releaseRedGroupPacket() {
        try {
            if(redGroupPacketPlayer != null) {
                redGroupPacketPlayer.reset();
                redGroupPacketPlayer.release();
                redGroupPacketPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void releaseRedGroupPacketPage() {
        try {
            if(redGroupPagePlayer != null) {
                redGroupPagePlayer.reset();
                redGroupPagePlayer.release();
                redGroupPagePlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void releaseWheelRedpacket() {
        try {
            if(wheelPlayer != null) {
                wheelPlayer.reset();
                wheelPlayer.release();
                wheelPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseWdTip() {
        try {
            if(wdTipPlayer != null) {
                wdTipPlayer.reset();
                wdTipPlayer.release();
                wdTipPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseWd() {
        try {
            if(wdPlayer != null) {
                wdPlayer.reset();
                wdPlayer.release();
                wdPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startToPageWdMusic() {
        try {
            // Clears both wd players so the page sound is the only wd clip playing; this sound
            // ignores the sound-effects switch.
            releaseWdTip();
            releaseWd();
            wdPlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.wd_to_page_money);
            wdPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startWdMusic() {
        try {
            // Only the tip player is replaced, so a clip in wdPlayer keeps playing alongside it;
            // the switch is not checked.
            releaseWdTip();
            wdTipPlayer =
                    MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.wd_money);
            wdTipPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void wdSuccess() {
        // Checked before the releases, so with effects off any wd clips already playing keep
        // going.
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {

            releaseWdTip();
            releaseWd();
            wdPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.wd_success);
            wdPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void wdWait() {
        isOn = MMKVUtil.get(KEY_ON_OFF_SOUND_EFFEXTS,Boolean.TRUE);
        if(!isOn) return;
        try {
            releaseWdTip();
            releaseWd();
            wdPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), net.it.work.base_lib.R.raw.wd_wait);
            wdPlayer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
