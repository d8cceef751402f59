/*
 * Tests HomeMediaPlayerManager's clips against Robolectric's ShadowMediaPlayer and counts the
 * players created to see which calls make, reuse or release one. Each test swaps a new manager
 * into the singleton holder, so players held by an earlier test do not carry over. Switches stored
 * in MMKV decide whether sound effects and answer game music play.
 */
package net.it.work.common.sjifjskd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.constants.MMKVConstants;

import net.it.work.base_lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeMediaPlayerManagerTest {
    /**
     * Shadows in creation order: the size counts the players created, and last() is the newest.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private HomeMediaPlayerManager manager;

    @Before
    public void setUp() {
        // Every clip lasts 100 ms with no preparation delay, so a 200 ms idle passes its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Replacing the instance gives each test a fresh manager that holds no players yet.
        manager = HomeMediaPlayerManager.SingletonHolder.instance = new HomeMediaPlayerManager();
    }

    private ShadowMediaPlayer last() {
        return players.get(players.size() - 1);
    }

    @Test
    public void soundEffectsPlayOnlyWhileSwitchedOn() {
        manager.luckRotate();
        assertEquals(R.raw.luck_rotate, last().getSourceResId());
        assertTrue(last().isReallyPlaying());
        // With effects switched off, the next two calls create no player, as the count of 1 shows.
        MMKVUtil.set(HomeMediaPlayerManager.KEY_ON_OFF_SOUND_EFFEXTS, false);
        manager.enterWheel();
        manager.wdSuccess();
        assertEquals(1, players.size());
        // The reward sounds are no sound effects: they play anyway.
        manager.startSignGetReward();
        assertEquals(R.raw.sign_reward, last().getSourceResId());
        MMKVUtil.set(HomeMediaPlayerManager.KEY_ON_OFF_SOUND_EFFEXTS, true);
        manager.enterWheel();
        assertEquals(R.raw.wheel_enter, last().getSourceResId());
    }

    @Test
    public void playersAreReusedOrReleasedAsDocumented() {
        manager.luckRotate();
        ShadowMediaPlayer luck = last();
        manager.luckRotate();
        // The second luckRotate reuses the first player instead of creating another.
        assertEquals(1, players.size());
        manager.enterWheel();
        ShadowMediaPlayer wheel = last();
        // The click clip ends the wheel player and creates a new player of its own.
        manager.enterWheelClick();
        assertEquals(State.END, wheel.getState());
        assertEquals(R.raw.wheel_enter_click, last().getSourceResId());
        manager.startAnswerGameHomeMusic();
        ShadowMediaPlayer music = last();
        // release ends the luck player and the click player (index 2) but leaves the answer game
        // music playing.
        manager.release();
        assertEquals(State.END, luck.getState());
        assertEquals(State.END, players.get(2).getState());
        assertTrue(music.isReallyPlaying());
        manager.luckRotate();
        assertEquals(R.raw.luck_rotate, last().getSourceResId());
        // Luck, wheel, click, music and the new luck player make 5, since release let go of the
        // old luck player.
        assertEquals(5, players.size());
    }

    @Test
    public void aPlayerSharedByTwoClipsPlaysTheClipOfEachCall() {
        // Two red group clips in a row leave the later call's clip as the one playing.
        manager.enterRedGroupPacketGetRedPacket();
        manager.enterRedGroupPacketPage();
        assertEquals(R.raw.red_group_page, last().getSourceResId());
        assertTrue(last().isReallyPlaying());
        // The same holds for wheel click followed by wheel enter.
        manager.enterWheelClick();
        manager.enterWheel();
        assertEquals(R.raw.wheel_enter, last().getSourceResId());
    }

    @Test
    public void answerGameMusicFollowsItsSwitchAndIsStopMusic() {
        // Nothing has been paused yet.
        assertFalse(manager.isStopMusic());
        int[] done = new int[1];
        manager.startAnswerGameImg(() -> done[0]++);
        ShadowMediaPlayer img = last();
        assertEquals(R.raw.answer_game_img, img.getSourceResId());
        // 200 ms passes the 100 ms clip, so its completion callback runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, done[0]);
        assertFalse(manager.isStopMusic());

        // A newer track stops the old one before its end, so its callback never runs.
        manager.startAnswerGameTopicMusic("topic.mp3", () -> done[0]++);
        ShadowMediaPlayer topic = last();
        assertTrue(topic.isReallyPlaying());
        // pauseMusic marks the music stopped and ends the current track.
        manager.pauseMusic();
        assertTrue(manager.isStopMusic());
        assertEquals(State.END, topic.getState());
        // Idling past where the topic track would have ended leaves the count at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, done[0]);

        // Switched off, nothing starts, and the track that was playing stops all the same.
        manager.startAnswerGameRedPacket();
        ShadowMediaPlayer redPacket = last();
        // Sets the answer game close-music flag in MMKV.
        MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(), true);
        manager.startAnswerGameSure();
        assertEquals(State.END, redPacket.getState());
        // Three players in all: img, topic and red packet.
        assertEquals(3, players.size());
    }
}
