/*
 * Holds a point as lat and lng; a missing key stays 0.0.
 */
package com.talvarex.models.nearbyplaces

import com.google.gson.annotations.SerializedName

class LocationsDto {
    @SerializedName("lat")
    var latitude: Double = 0.0

    @SerializedName("lng")
    var longitude: Double = 0.0
}
