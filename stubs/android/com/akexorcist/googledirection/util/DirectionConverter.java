// Stand-in for the Google Direction library's (akexorcist) DirectionConverter: route polylines for
// the map, and the decoder of encoded polylines.
package com.akexorcist.googledirection.util;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;

public class DirectionConverter {
    /** A line through the points, widthDp wide. */
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> points, int widthDp, int color) {
        return new PolylineOptions().addAll(points).width(widthDp * context.getResources().getDisplayMetrics().density).color(color);
    }

    /** Decodes the encoded polyline format: per point, signed deltas of lat and lng in 1e-5 degrees,
     *  each as 5-bit chunks (low first, 0x20 = more follows) offset by 63. */
    public static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int[] value = new int[2];
        while (index < encoded.length()) {
            for (int i = 0; i < 2; i++) {
                int chunk, shift = 0, result = 0;
                do {
                    chunk = encoded.charAt(index++) - 63;
                    result |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                value[i] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            points.add(new LatLng(value[0] / 1e5, value[1] / 1e5));
        }
        return points;
    }
}
