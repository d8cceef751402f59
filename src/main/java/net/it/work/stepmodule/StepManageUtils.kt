package net.it.work.stepmodule

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.daldania.basecommon.utils.BaseCommonUtil
import com.daldania.fastcleaner.common.CommonConfig
import net.it.work.common.utils.CommonStepUtils

/**
 * Counts steps from the step sensor into StepHelper. The sensor gives the steps since boot; each
 * reading adds its rise since the previous one to today's stored count and moves the base
 * (last_total_step) with it, so steps added to today's count elsewhere stay. The first reading
 * after start, or one after a reboot, goes on from today's count. With step correction on, it
 * also adds 20~29 steps every CORRECT_INTERVAL ms (StepHelper.setStepRandom).
 */
class StepManageUtils : SensorEventListener {
    companion object {
        private val instance = StepManageUtils()
        fun getInstance() = instance

        const val CORRECT_INTERVAL = 12000L
    }

    private var context: Context? = null
    private var lastSensorSteps = -1
    private val handler = Handler(Looper.getMainLooper())
    private var lastCorrectTime = 0L

    /**
     * With step correction on, adds today's random steps; setStepValue stores them within a
     * countdown of the seconds since the last addition (its cap, 8/3 a second, stays above 29).
     */
    private val correctTask: Runnable = object : Runnable {
        override fun run() {
            val context = context ?: return
            if (mIsStepCorrect) {
                CommonStepUtils.getInstance().mCountDown = (SystemClock.elapsedRealtime() - lastCorrectTime) / 1000
                StepHelper.setStepRandom(context)
                lastCorrectTime = SystemClock.elapsedRealtime()
            }
            handler.postDelayed(this, CORRECT_INTERVAL)
        }
    }

    /**
     * The device has no step sensor.
     */
    var mIsNoSensor = false

    /**
     * The pages show their red packet parts (not in nature mode).
     */
    val isShowRedModule: Boolean
        get() = !CommonConfig.isNature()

    /**
     * Step correction is on (the server asked for it for this device).
     */
    var mIsStepCorrect = false
        private set

    fun setStepCorrect() {
        mIsStepCorrect = true
    }

    val todayStepNum: Int
        get() = StepHelper.getTodayStep(BaseCommonUtil.getApp())

    fun setToadyStepNum(stepNum: Int) {
        StepHelper.setTodayStep(BaseCommonUtil.getApp(), stepNum)
    }

    /**
     * Listens to the step sensor and starts the correction's interval once per application.
     */
    fun startStepService(context: Context) {
        if (this.context === context.applicationContext) {
            return
        }
        this.context = context.applicationContext
        lastSensorSteps = -1
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        mIsNoSensor = sensor == null
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        lastCorrectTime = SystemClock.elapsedRealtime()
        handler.postDelayed(correctTask, CORRECT_INTERVAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val context = context ?: return
        val sensorSteps = event.values[0].toInt()
        var todaySteps = StepHelper.getTodayStep(context)
        // The rise since the previous reading adds to today's count. First reading, or the counter
        // restarted with a reboot: today's count goes on from here.
        if (lastSensorSteps >= 0 && sensorSteps >= lastSensorSteps) {
            todaySteps += sensorSteps - lastSensorSteps
        }
        StepHelper.saveLastTotalStep(context, sensorSteps - todaySteps)
        lastSensorSteps = sensorSteps
        StepHelper.setTodayStep(context, todaySteps)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
