package com.talvarex.models.nearbyplaces

import com.google.gson.annotations.SerializedName

/**
 * A places text search reply; status is "OK" or "ZERO_RESULTS".
 */
class PlacesDto {
    @SerializedName("results")
    var placesList: ArrayList<PlaceDetailDto>? = null

    @SerializedName("status")
    var status: String? = null
}
