// Stand-in for Google Play services' LatLngBounds: a south-west / north-east box.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The middle of the box; a box crossing the antimeridian has its east edge past 180. */
    public LatLng getCenter() {
        double east = northeast.longitude < southwest.longitude ? northeast.longitude + 360 : northeast.longitude;
        double lng = (southwest.longitude + east) / 2;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, lng > 180 ? lng - 360 : lng);
    }
}
