// Stand-in for Google Play services' Place: a chosen place, carried in the autocomplete result.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;

/**
 * A concrete Parcelable class with a public constructor, unlike the Play services Place, which is
 * an interface; an Intent extra carries it back from the autocomplete screen.
 */
public class Place implements Parcelable {
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(address);
        latLng.writeToParcel(out, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readString(), LatLng.CREATOR.createFromParcel(in));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
