// Stand-in for the games services' connection result, which can't be had here: its resolution
// starts a sign-in screen for the given request code.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Real resolutions launch a PendingIntent instead.
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
    }
}
