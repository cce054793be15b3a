// Stand-in for Google Play services' GoogleApiClient. There is no service to reach, so connecting
// only records the state; an auto-managed client connects when built.
package com.google.android.gms.common.api;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private boolean connected;

    public boolean isConnecting() {
        // Always false in this stub; the Play services client reports true while a connect is
        // under way.
        return false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public void stopAutoManage(FragmentActivity activity) {
        disconnect();
    }

    public static class Builder {
        private boolean autoManage;

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        /**
         * The listener is never called, since connecting cannot fail here.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManage = true;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient();
            client.connected = autoManage;
            return client;
        }
    }
}
