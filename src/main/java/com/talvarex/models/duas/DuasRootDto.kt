/*
 * Realm object that wraps the list of duas and is also declared Parcelable.
 */
package com.talvarex.models.duas

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject

open class DuasRootDto() : RealmObject(), Parcelable {

    open var dua: RealmList<Dua>? = null

    constructor(parcel: Parcel) : this() {
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<DuasRootDto> {
        /**
         * Builds the instance through the secondary constructor that takes the Parcel.
         */
        override fun createFromParcel(parcel: Parcel): DuasRootDto {
            return DuasRootDto(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DuasRootDto?> {
            return arrayOfNulls(size)
        }
    }
}
