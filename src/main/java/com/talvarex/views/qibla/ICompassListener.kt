package com.talvarex.views.qibla

/**
 * Receives device azimuth in degrees, kept within 0 to 360 by QiblaCompass.
 */
interface ICompassListener {
    /**
     * passes new azimuth value of the device
     * @param azimuth new value of device azimuth
     */
    fun onNewAzimuth(azimuth: Float)
}
