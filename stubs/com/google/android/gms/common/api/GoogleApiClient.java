// Stand-in for the games services' client, which can't be had here. No account is signed in, so
// connect() reports SIGN_IN_REQUIRED; only a test's own signIn() call marks one signed in, and
// connect() then calls onConnected. While connected it keeps what Games is sent.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Map<String, Long> scores = new HashMap<>();
    public final Map<String, Integer> steps = new HashMap<>();
    public final Set<String> unlocked = new HashSet<>();

    private ConnectionCallbacks callbacks;
    private OnConnectionFailedListener failedListener;
    private boolean signedIn, connected;

    public void signIn() {
        signedIn = true;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Reports at once, inside connect(); the real client connects asynchronously and calls back
     * later.
     */
    public void connect() {
        if (!signedIn) {
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            return;
        }
        connected = true;
        callbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
    }

    public static class Builder {
        private final GoogleApiClient client = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListener = listener;
            return this;
        }

        public Builder addApi(String api) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
