/*
 * Stand-in for the Tapjoy offerwall SDK, which no package registry serves. Connecting and setting
 * the user succeed locally; a placement answers as one with no content to fill.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private Tapjoy() {}

    public static void setActivity(Activity activity) {}

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        // Only a null key fails here; any other key connects without reaching a Tapjoy server.
        main.post(sdkKey == null ? listener::onConnectFailure : listener::onConnectSuccess);
    }

    public static void setUserID(String userId, TJSetUserIDListener listener) {
        main.post(listener::onSetUserIDSuccess);
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    static void post(Runnable r) {
        main.post(r);
    }
}
