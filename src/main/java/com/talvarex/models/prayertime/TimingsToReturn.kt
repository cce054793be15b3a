package com.talvarex.models.prayertime

/**
 * One row of the prayer times list: the prayer, its time ("HH:mm"), whether it is the next prayer
 * and whether its alert is switched on.
 */
class TimingsToReturn(
    var prayerType: Int,
    var prayerName: String,
    var prayerTime: String,
    var isUpcoming: Boolean,
    var isEnabled: Boolean
)
