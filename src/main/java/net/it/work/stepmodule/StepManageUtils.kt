package net.it.work.stepmodule

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.daldania.basecommon.utils.BaseCommonUtil
import com.daldania.fastcleaner.common.CommonConfig

/**
 * Counts steps from the step sensor into StepHelper. The sensor gives the steps since boot; the
 * first reading after start fixes the base (last_total_step) so that today's stored count goes on
 * from where it was, and each day's rollover moves the base on by the day's steps.
 */
class StepManageUtils : SensorEventListener {
    companion object {
        private val instance = StepManageUtils()
        fun getInstance() = instance
    }

    private var context: Context? = null
    private var lastSensorSteps = -1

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
     * Listens to the step sensor once per application.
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
    }

    override fun onSensorChanged(event: SensorEvent) {
        val context = context ?: return
        val sensorSteps = event.values[0].toInt()
        val todaySteps = StepHelper.getTodayStep(context)
        // First reading, or the counter restarted with a reboot: today's count goes on from here.
        if (lastSensorSteps < 0 || sensorSteps < lastSensorSteps) {
            StepHelper.saveLastTotalStep(context, sensorSteps - todaySteps)
        }
        lastSensorSteps = sensorSteps
        StepHelper.setTodayStep(context, sensorSteps - StepHelper.getLastTotalStep(context))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
