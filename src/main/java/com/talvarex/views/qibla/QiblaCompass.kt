package com.talvarex.views.qibla

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Fuses accelerometer and magnetometer readings into a 0 to 360 degree azimuth. initSensors must
 * run before register or unregister, because it assigns the lateinit sensorManager.
 */
class QiblaCompass(val context: Context) : SensorEventListener {

    private lateinit var sensorManager: SensorManager

    // Correction added to the azimuth, never changed from 0
    private var azimuthFix = 0f

    // Device Azimuth value
    private var azimuth = 0f

    // Declaring sensors
    private var accelerometerSensor: Sensor? = null
    private var magneticSensor: Sensor? = null

    // Gravity rotational data
    private val mGravity = FloatArray(3)
    // Magnetic rotational data
    private val mGeomagnetic = FloatArray(3)

    // Rotational Matrix
    private val R = FloatArray(9)
    // Rotational Matrix
    private val I = FloatArray(9)

    // Data exchange communication interface to provide device azimuth value
    lateinit var iCompassListener: ICompassListener

    // Last modified time for sensor data
    private var mLastTime: Long = 0L
    // Time interval to limit sensor data sampling interval to a value
    private var mIntervalTime = 0

    /**
     * Initializing the sensor and provide its confirmation
     * @return Whether device compass sensors initialized properly or not
     */
    fun initSensors(): Boolean {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // Use accelerometer and magnetometer
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // Both sensors are needed, since getRotationMatrix takes a gravity vector and a
        // geomagnetic vector.
        return (accelerometerSensor != null && magneticSensor != null)
    }

    fun registerSensorListeners() {
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun unRegisterSensorListeners() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val currentTime = System.currentTimeMillis()
        // mIntervalTime is 0, so the only events dropped are ones that arrive in the same
        // millisecond as the last handled one.
        if ((currentTime - mLastTime) > mIntervalTime) {
            // Slow the frame rate so that sensor frequency values update gradually rather than
            // abruptly
            val alpha = 0.97f
            synchronized(this) {

                // Laggpass filter to map data gradually
                if (event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0]
                    mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1]
                    mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2]
                }

                if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0]
                    mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1]
                    mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2]
                }

                // Returns false and sends nothing while the vectors are unusable, such as both
                // still near zero before the first samples build up.
                if (SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)) {
                    val orientation = FloatArray(3)

                    // orientation[0] is in radians from -pi to pi. After conversion, adding 360
                    // and taking % 360 maps -90 to 270.
                    SensorManager.getOrientation(R, orientation)

                    // orientation values are in radians.
                    // converting them to degrees. It is easy for understanding values and compare with north
                    // Values after conversion are: Azimuth: Device Direction North
                    //                               Pitch: Direction head
                    //                               Roll: Direction tilt
                    azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    // get degrees of azimuth i.e with the directions of compass
                    azimuth = ((azimuth + azimuthFix) + 360) % 360

                    // converting pitch to degree
                    val pitch = Math.toDegrees(orientation[1].toDouble()).toFloat()

                    // converting roll to degree
                    val roll = Math.toDegrees(orientation[2].toDouble()).toFloat()

                    // Throws if iCompassListener was never assigned, since it is lateinit.
                    iCompassListener.onNewAzimuth(azimuth)
                }
            }
            // Updated even when no rotation matrix was found, so the interval counts from the last
            // handled event.
            mLastTime = currentTime
        }
    }
}
