/*
 * Numeric alert kinds; AlertManager uses each value as request code, action and alert id.
 */
package com.talvarex.utils.alertmanager

enum class AlertTypes(val value: Int) {
    Fajr(1),
    Dhuhr(2),
    Asr(3),
    Maghrib(4),
    Isha(5),
    Sunrise(6),
    Sunset(7),
    Imsak(8),
    Midnight(9),
    ZeroHour(10),
    TestAlert(11)
}
