// Stand-in for the Google Direction library's (akexorcist) Route with its bounds and legs (the
// parts the app reads, in the Google Directions JSON shape).
package com.akexorcist.googledirection.model;

import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class Route {
    private Bound bounds;
    private List<Leg> legs;

    public Bound getBound() {
        return bounds;
    }

    public List<Leg> getLegList() {
        return legs;
    }

    public static class Bound {
        private Coordination northeast;
        private Coordination southwest;

        public Coordination getNortheastCoordination() {
            return northeast;
        }

        public Coordination getSouthwestCoordination() {
            return southwest;
        }
    }

    public static class Coordination {
        private double lat;
        private double lng;

        public LatLng getCoordination() {
            return new LatLng(lat, lng);
        }
    }

    public static class Info {
        /**
         * Only the text is kept; the Directions JSON's numeric "value" (metres for distance,
         * seconds for duration) has no field here, so Gson discards it.
         */
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class Leg {
        private Info distance;
        private Info duration;
        private List<Step> steps;

        public Info getDistance() {
            return distance;
        }

        public Info getDuration() {
            return duration;
        }

        /** The points of the steps' encoded polylines, in order. */
        public ArrayList<LatLng> getDirectionPoint() {
            ArrayList<LatLng> points = new ArrayList<>();
            for (Step step : steps) points.addAll(DirectionConverter.decodePolyline(step.polyline.points));
            return points;
        }
    }

    static class Step {
        private EncodedPolyline polyline;
    }

    static class EncodedPolyline {
        private String points;
    }
}
