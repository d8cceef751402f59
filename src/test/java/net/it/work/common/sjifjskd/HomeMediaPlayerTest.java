package net.it.work.common.sjifjskd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daldania.basecommon.utils.MMKVUtil;

import net.it.work.base_lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeMediaPlayerTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    private void playsAndReleases(Runnable play, int clip, Runnable release) {
        play.run();
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(clip, player.getSourceResId());
        assertTrue(player.isReallyPlaying());
        release.run();
        assertEquals(State.END, player.getState());
    }

    @Test
    public void playsAndReleasesEachGuideClip() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        HomeMediaPlayer m = HomeMediaPlayer.getInstance();
        m.release();
        playsAndReleases(m::startGuideOpenWeChat, R.raw.guide_open_we_chat, m::releaseGuide2Player);
        playsAndReleases(m::startLuckyComplete, R.raw.guide_lucky_complete, m::releaseGuide2Player);
        playsAndReleases(m::statGuideHomeCoinDouble, R.raw.guide_home_coin_double, m::releaseGuide2Player);
        playsAndReleases(m::statGuideHomeCoinDoubleSuccess, R.raw.guide_home_coin_double_success, m::releaseGuide2Player);
        playsAndReleases(m::statGuideStepWeChatLogin, R.raw.guide_step_we_chat_login, m::releaseGuide2Player);
        playsAndReleases(m::statGuideStepChangeFinish, R.raw.guide_step_change_finish, m::releaseGuide2Player);
        playsAndReleases(m::statGuideThreeSelectOne, R.raw.guide_three_select_one, m::releaseGuide2Player);
        playsAndReleases(m::guideMuch, R.raw.guide_much, m::releaseGuideMuch);
        playsAndReleases(m::guiderConfirmShow, R.raw.guide_confirm_show, m::releaseConfirmMediaPlayer);
        playsAndReleases(m::homeWithdrawal, R.raw.guide_home_withdrawal, m::releaseHomeWithdrawal);
        playsAndReleases(m::guiderBtnClick, R.raw.guide_btn_click, m::releaseGuiderBtnClick);
        playsAndReleases(m::homeRedPacketClick, R.raw.home_red_packet_click, m::release);

        // A new voice-over cuts off the last; a click sound replays on its player, while switched on.
        m.startGuideOpenWeChat();
        m.statGuideHomeCoinDouble();
        assertEquals(State.END, players.get(12).getState());
        m.guiderBtnClick();
        m.guiderBtnClick();
        MMKVUtil.set(HomeMediaPlayerManager.KEY_ON_OFF_SOUND_EFFEXTS, false);
        m.homeRedPacketClick();
        assertEquals(15, players.size());
    }
}
