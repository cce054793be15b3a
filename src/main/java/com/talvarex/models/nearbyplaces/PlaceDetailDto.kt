/*
 * Carries one place through JSON parsing and, as a Parcelable, between screens. writeToParcel and
 * the parcel constructor must keep the same order: name, address, place id, latitude, longitude,
 * distance, pin state. Reading always builds a geometry with a location, so a place sent without
 * one comes back at 0,0 rather than with null geometry.
 */
package com.talvarex.models.nearbyplaces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One search result. distance (km from the user) and the pin state are set by the app, not the
 * server. Parcelable because the route screen receives it as a navigation argument.
 */
class PlaceDetailDto() : Parcelable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("formatted_address")
    var address: String? = null

    @SerializedName("place_id")
    var placeId: String? = null

    @SerializedName("geometry")
    var geometryDto: GeometryDto? = null

    var distance: Double = 0.0

    private var pinClicked: Boolean = false

    fun isPinClicked() = pinClicked

    fun setPinClicked(pinClicked: Boolean) {
        this.pinClicked = pinClicked
    }

    /**
     * Reads strictly in the order writeToParcel writes, so any change in one method must be
     * matched in the other, or every later field shifts.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        address = parcel.readString()
        placeId = parcel.readString()
        geometryDto = GeometryDto().apply {
            locationsDto = LocationsDto().apply {
                latitude = parcel.readDouble()
                longitude = parcel.readDouble()
            }
        }
        distance = parcel.readDouble()
        pinClicked = parcel.readInt() == 1
    }

    /**
     * A missing location is written as 0,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(placeId)
        parcel.writeDouble(geometryDto?.locationsDto?.latitude ?: 0.0)
        parcel.writeDouble(geometryDto?.locationsDto?.longitude ?: 0.0)
        parcel.writeDouble(distance)
        // The boolean is sent as 1 or 0, because the reading side compares the value with 1.
        parcel.writeInt(if (pinClicked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceDetailDto> {
        override fun createFromParcel(parcel: Parcel): PlaceDetailDto {
            return PlaceDetailDto(parcel)
        }

        override fun newArray(size: Int): Array<PlaceDetailDto?> {
            return arrayOfNulls(size)
        }
    }
}
