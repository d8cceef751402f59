/*
 * Tests StepHelper's stores of today's step count. One test feeds a step counter sensor through
 * the step service: the first reading seeds today's count with a value that depends on the hour,
 * and later readings add their rise. Another test covers exact sets, the countdown-capped
 * setTodaySteps, and the last total and last received counts. A third starts from a stored count
 * dated on an earlier day. setUp zeroes the course step and countdown and reads today's step once,
 * and an EventBus subscriber records the codes posted.
 */
package net.it.work.stepmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.constants.MMKVConstants;

import net.it.work.common.utils.CommonStepUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import a.com.happy.step.TestServer;

@RunWith(RobolectricTestRunner.class)
public class StepHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage<Object> message) {
        events.add(message.getCode());
    }

    @Before
    public void setUp() {
        CommonStepUtils.getInstance().setMCourseStep(0);
        CommonStepUtils.getInstance().setMCountDown(0L);
        EventBus.getDefault().register(this);
        StepHelper.getTodayStep(context);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void firstAnswerSeedsOnceAndSensorStepsAddToIt() {
        MMKVUtil.set("key_is_nature", false);
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(manager).addSensor(sensor);
        StepManageUtils.Companion.getInstance().startStepService(context);
        TestServer.register();
        // Registering the test server stores its time in seconds under nettime, which must lie
        // within five seconds of the clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - MMKVUtil.get("nettime", 0L)) < 5);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The seed's range depends on the hour: at 17 it must lie from 500 to 4999, and at 9 from
        // 1000 to 2299.
        int low = hour >= 16 && hour < 19 ? 500 : 1000;
        int high = hour < 8 ? 2000 : hour < 10 ? 2300 : hour < 12 ? 3000 : hour < 16 ? 4000 : hour < 19 ? 5000 : 5500;
        // The first reading seeds; later ones add their rise, and a reboot's restart carries on.
        int seeded = -1;
        for (int steps : new int[] {50000, 50020, 12, 20}) {
            shadowOf(manager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {steps}).build());
            // Only the count after the first reading is kept as the seed.
            seeded = seeded < 0 ? StepHelper.getTodayStep(context) : seeded;
        }
        assertTrue(seeded + " at " + hour, seeded >= low && seeded < high);
        // Three quarters of the seed is stored as the home step time, so a seed of 1000 gives 750.
        assertEquals((long) (seeded * 0.75f), (long) MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), 0L));
        // The rises add 28: 20 from 50000 to 50020, then 8 from the restart at 12 up to 20, with
        // the drop to 12 adding nothing.
        assertEquals(seeded + 28, StepHelper.getTodayStep(context));
    }

    @Test
    public void exactAndCountdownStores() {
        // A null context gives -1.
        assertEquals(-1, StepHelper.getTodayStep(null));
        events.clear();
        StepHelper.setTodayStep(context, 1000);
        assertEquals(1000, StepHelper.getTodayStep(context));
        // Code 11 is posted when today's step is set.
        assertTrue(events.contains(11));
        // With no countdown running, setTodaySteps leaves the exact count alone.
        StepHelper.setTodaySteps(context, 1200);
        assertEquals(1000, StepHelper.getTodayStep(context));
        // Capped at countdown x 8/3, then the countdown ends; never lowered.
        for (int[] c : new int[][] {{1200, 1080}, {1100, 1100}, {900, 1100}}) {
            // With a countdown of 30, the rise is capped at 80: 1200 from 1000 stops at 1080, 1100
            // from 1080 goes through, and 900 leaves 1100.
            CommonStepUtils.getInstance().setMCountDown(30L);
            StepHelper.setTodaySteps(context, c[0]);
            assertEquals(c[1], StepHelper.getTodayStep(context));
            assertEquals(0L, CommonStepUtils.getInstance().getMCountDown());
        }
        String today = DateProvider.INSTANCE.getTodayDate();
        // The day's last course step, 1100, is also kept under a key suffixed with today's date,
        // and the date list gets today followed by a comma.
        assertEquals(1100, (int) MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_COURSE_DAY_STEP() + "_" + today, 0));
        assertEquals(today + ",", MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_COURSE_DAY_STEP_DATE(), ""));

        StepHelper.saveLastTotalStep(context, 5000);
        // A count of 1300 takes 200 off the saved total of 5000 and becomes the last received
        // count; a lower 900 leaves the total and is only stored.
        StepHelper.updateStepCount(context, 1300);
        assertEquals(4800, StepHelper.getLastTotalStep(context));
        assertEquals(1300, StepHelper.getLastReceiveStep(context));
        StepHelper.updateStepCount(context, 900);
        assertEquals(4800, StepHelper.getLastTotalStep(context));
        assertEquals(900, StepHelper.getLastReceiveStep(context));
    }

    @Test
    public void dayRolloverSeedsNoMore() {
        // The store holds 3000 steps dated on an earlier day, a last total of 11000 and the seed
        // flag already set.
        MMKVUtil.set("nettime", System.currentTimeMillis() / 1000);
        MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INIT_NUM(), true);
        MMKVUtil.set("stepDate", "20000101");
        MMKVUtil.set("todayStepNumber", 3000);
        MMKVUtil.set("last_total_step", 11000);
        // On the new day the count restarts at 0 without seeding, and the old day's 3000 go to the
        // last total: 11000 + 3000 = 14000.
        assertEquals(0, StepHelper.getTodayStep(context));
        assertEquals(14000, StepHelper.getLastTotalStep(context));
    }
}
