/*
 * Plain holder for a place's coordinates and display name.
 */
package com.talvarex.views.location

class UserLocationDto(
    var latitude: Double,
    var longitude: Double,
    var locationName: String
)
