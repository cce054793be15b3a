/*
 * Wraps the location object from a place's geometry in the reply.
 */
package com.talvarex.models.nearbyplaces

import com.google.gson.annotations.SerializedName

class GeometryDto {
    @SerializedName("location")
    var locationsDto: LocationsDto? = null
}
