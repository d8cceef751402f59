/*
 * Checks RewardResult's progress values, labels and button texts against a stored home step info,
 * and how setData adds a reward to that store. Each test starts from 1200 coins and 12.5 yuan,
 * with the static CommonConfig values zeroed.
 */
package net.it.work.common.bean;

import static org.junit.Assert.assertEquals;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardResultTest {
    @Before
    public void setUp() {
        // Statics outlive a single test under one runner, so both are reset before every test.
        CommonConfig.oldBalance = 0;
        CommonConfig.oldIntegral = 0;
        // No withdrawal amount stored: the coin target falls back to 0.3 yuan.
        MMKVUtil.set("key_home_step_info", "{\"integral\":1200,\"balance\":12.5}");
    }

    @Test
    public void rewardAddsToTheStoredCoinsAndBalance() {
        RewardResult result = new RewardResult(RewardResult.REWARD_STEP_CONVERSION);
        // With the 0.3 yuan fallback the coin target is 3000 coins: 3000 - 1200 leaves 1800 short,
        // and 1200 / 3000 gives 40.
        assertEquals("还差1800金币可提现", result.getCoinLabel());
        assertEquals(40, result.getCoinProgress());
        // 12.5 of 300 yuan is about 4.17 percent, shown as 4; 300 - 12.5 leaves 287.5 yuan short.
        assertEquals(4, result.getMoneyProgress());
        assertEquals("还差287.5元，满300元可提现", result.getMoneyLabel());
        assertEquals("立即提现", result.getBtnText());
        // Adds "300" coins and 0.5 yuan: 1200 + 300 = 1500 and 12.5 + 0.5 = 13.0.
        result.setData("300", 0.5);
        HomeStepInfo stored = new HomeStepInfo().getData();
        assertEquals(1500, stored.getIntegral());
        assertEquals(13.0, stored.getBalance(), 0);
    }

    @Test
    public void snapshotBadNumberAndLabels() {
        new RewardResult(RewardResult.REWARD_LUCKY).setData("300", 0);
        // Later rewards add to the first snapshot, not to the grown store; a bad number stores nothing.
        RewardResult result = new RewardResult(RewardResult.REWARD_FLIP_POKER);
        result.setData("100", 1.5);
        // 1200 + 100 = 1300 and 12.5 + 1.5 = 14.0, even though the first setData had already
        // stored 1500 coins.
        assertEquals(1300, new HomeStepInfo().getData().getIntegral());
        assertEquals(14.0, new HomeStepInfo().getData().getBalance(), 0);
        // "1x" is not a number, so this call leaves both stored values as they were.
        result.setData("1x", 2);
        assertEquals(1300, new HomeStepInfo().getData().getIntegral());
        assertEquals(14.0, new HomeStepInfo().getData().getBalance(), 0);

        assertEquals("金币翻倍", result.getBtnText());
        assertEquals("去提现", result.getCoinLabel());
        assertEquals("继续赚钱", new RewardResult(RewardResult.REWARD_CASH_BACK).getBtnText());
        // A stored WeChat login changes the step conversion button text.
        MMKVUtil.set("key_we_chat_login", true);
        assertEquals("继续领取", new RewardResult(RewardResult.REWARD_STEP_CONVERSION).getBtnText());
        RewardResult full = new RewardResult(RewardResult.REWARD_REWARD_DOUBLE);
        assertEquals("继续赚钱", full.getBtnText());
        // Setting the field to the 3000-coin target switches the button and the coin label; a
        // balance of 300 reaches the money target and switches the money label.
        full.integral = 3000;
        assertEquals("去提现", full.getBtnText());
        assertEquals("立即提现", full.getCoinLabel());
        full.balance = 300;
        assertEquals("再连续签到30天，微信自动打款300元", full.getMoneyLabel());
    }
}
