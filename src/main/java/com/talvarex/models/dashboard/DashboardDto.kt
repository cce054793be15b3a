/*
 * Mutable holder for one dashboard item; unset numeric fields default to 0.
 */
package com.talvarex.models.dashboard

class DashboardDto(
    var itemTitle: String? = null,
    var itemIcon: Int = 0,
    var itemBgColor: Int = 0,
    var fragmentToLaunch: Int = 0
)
