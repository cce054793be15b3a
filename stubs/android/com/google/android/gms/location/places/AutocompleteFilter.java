// Stand-in for Google Play services' AutocompleteFilter. The stand-in's place list holds cities
// only, so the type asked for (cities) needs no filtering.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public static final int TYPE_FILTER_CITIES = 5;

    public static class Builder {
        public Builder setTypeFilter(int type) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
