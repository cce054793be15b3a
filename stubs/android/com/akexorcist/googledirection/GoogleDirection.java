// Stand-in for the Google Direction library (akexorcist): asks the Google Directions endpoint (or
// the server named by talvarex.server / TALVAREX_SERVER) for a route, answering on the main thread.
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Only the scheme, host and port are taken from the server setting, so the request keeps the
 * Directions path and query, key included, and any path in the server value is dropped.
 */
public class GoogleDirection {
    private final String key;
    private LatLng origin;
    private LatLng destination;
    private String mode = TransportMode.DRIVING;

    private GoogleDirection(String key) {
        this.key = key;
    }

    public static GoogleDirection withServerKey(String key) {
        return new GoogleDirection(key);
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public GoogleDirection transitMode(String mode) {
        this.mode = mode;
        return this;
    }

    public void execute(DirectionCallback callback) {
        HttpUrl url = HttpUrl.parse("https://maps.googleapis.com/maps/api/directions/json?origin="
                + origin.latitude + "," + origin.longitude + "&destination=" + destination.latitude + ","
                + destination.longitude + "&mode=" + mode + "&key=" + key);
        String server = System.getProperty("talvarex.server", System.getenv("TALVAREX_SERVER"));
        if (server != null) {
            HttpUrl base = HttpUrl.parse(server);
            url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onDirectionFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    String raw = body.string();
                    Direction direction = new Gson().fromJson(raw, Direction.class);
                    main.post(() -> callback.onDirectionSuccess(direction, raw));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> callback.onDirectionFailure(e));
                }
            }
        });
    }
}
