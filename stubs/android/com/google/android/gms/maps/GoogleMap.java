// Stand-in for Google Play services' GoogleMap. It draws nothing: it records the camera, markers
// and polylines, which getMarkers, getPolylines and getCameraPosition read back, and clickMarker
// taps a marker as a user would.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    /**
     * Fixed at 21 here, while the Play services map's maximum zoom depends on the map type and the
     * area shown.
     */
    private static final float MAX_ZOOM = 21;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Fragment fragment;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(Fragment fragment) {
        this.fragment = fragment;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The plain map view has no my-location button to tap. */
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position != null ? update.position : fit(update.bounds, update.padding);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        // The camera jumps at once and onFinish runs before this returns; the Play services map
        // animates over time, calls the callback later, and calls onCancel when the animation is
        // interrupted.
        animateCamera(update);
        if (callback != null) callback.onFinish();
    }

    /** Markers in the order added (a later one at the same place is drawn on top). */
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** A tap on the marker: true when the listener consumed it. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    // The largest zoom (a 256 dp world at zoom 0, Mercator latitudes) showing the box inside the
    // map view less the padding, centred on the box.
    private CameraPosition fit(LatLngBounds bounds, int padding) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        View view = fragment.getView();
        boolean laidOut = view != null && view.getWidth() > 0;
        // With no laid-out view the screen size is used instead; the Play services map throws
        // IllegalStateException for a bounds update before its view has a size.
        double width = (laidOut ? view.getWidth() : metrics.widthPixels) - 2 * padding;
        double height = (laidOut ? view.getHeight() : metrics.heightPixels) - 2 * padding;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double lngFraction = (lngSpan < 0 ? lngSpan + 360 : lngSpan) / 360;
        double latFraction = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoom = Math.min(zoomFor(width / metrics.density, lngFraction), zoomFor(height / metrics.density, latFraction));
        return new CameraPosition(bounds.getCenter(), (float) Math.min(MAX_ZOOM, Math.max(0, zoom)), 0);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double zoomFor(double sizeDp, double worldFraction) {
        return Math.log(sizeDp / 256 / worldFraction) / Math.log(2);
    }
}
