// Stand-in for Google Play services' PlaceAutocomplete: opens PlaceAutocompleteActivity and reads
// the place it returns.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;

public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = 2;
    static final String EXTRA_PLACE = "place";
    static final String EXTRA_STATUS = "status";

    public static Place getPlace(Context context, Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatus(Context context, Intent intent) {
        // The stub screen never puts a status extra, so this message is null.
        return new Status(intent.getStringExtra(EXTRA_STATUS));
    }

    public static class IntentBuilder {
        /**
         * The mode and any filter are ignored; every build opens the same screen.
         */
        public IntentBuilder(int mode) {
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            return this;
        }

        public Intent build(Activity activity) {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }
}
