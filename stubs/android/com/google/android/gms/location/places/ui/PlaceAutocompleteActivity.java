// Stand-in for Google Play services' place autocomplete screen: a search box (android:id/edit) over
// a built-in list of cities, matched on their addresses; a tapped city is returned as the result Place.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import java.util.Locale;

public class PlaceAutocompleteActivity extends Activity {
    /**
     * A fixed list stands in for the Places service: only these fourteen cities can be found, and
     * any other search shows no rows.
     */
    private static final Place[] PLACES = {
            place("London", "London, United Kingdom", 51.5074, -0.1278),
            place("Makkah", "Makkah, Saudi Arabia", 21.4225, 39.8262),
            place("Madinah", "Madinah, Saudi Arabia", 24.4672, 39.6111),
            place("Riyadh", "Riyadh, Saudi Arabia", 24.7136, 46.6753),
            place("Jakarta", "Jakarta, Indonesia", -6.2088, 106.8456),
            place("Istanbul", "Istanbul, Turkey", 41.0082, 28.9784),
            place("Cairo", "Cairo, Egypt", 30.0444, 31.2357),
            place("New York", "New York, NY, USA", 40.7128, -74.0060),
            place("Karachi", "Karachi, Pakistan", 24.8607, 67.0011),
            place("Lahore", "Lahore, Pakistan", 31.5204, 74.3587),
            place("Dubai", "Dubai, United Arab Emirates", 25.2048, 55.2708),
            place("Kuala Lumpur", "Kuala Lumpur, Malaysia", 3.1390, 101.6869),
            place("Paris", "Paris, France", 48.8566, 2.3522),
            place("Toronto", "Toronto, ON, Canada", 43.6532, -79.3832),
    };

    private static Place place(String name, String address, double lat, double lng) {
        return new Place(name, address, new LatLng(lat, lng));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim().toLowerCase(Locale.ROOT);
                list.removeAllViews();
                for (Place p : PLACES)
                    if (p.getAddress().toString().toLowerCase(Locale.ROOT).contains(text)) {
                        TextView row = new TextView(PlaceAutocompleteActivity.this);
                        row.setText(p.getName());
                        row.setPadding(32, 24, 32, 24);
                        row.setOnClickListener(v -> {
                            setResult(RESULT_OK, new Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE, p));
                            finish();
                        });
                        list.addView(row);
                    }
            }
        });
        // Setting the empty text runs afterTextChanged once, and since every address contains "",
        // all cities are listed before anything is typed.
        query.setText("");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
