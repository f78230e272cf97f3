/*
 * Stand-in for the alvarel offerwall SDK, which no package registry serves. Init succeeds locally;
 * with no offer server behind it a launch reports that there are no offers.
 */
package com.alvarel.sdkone.offerwall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;

public final class OfferWall {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private OfferWall() {}

    public static void init(OfferWallConfig config, OfferWallInitListener listener) {
        main.post(listener::onInitSuccess);
    }

    public static void launch(Activity activity, OfferWallListener listener) {
        main.post(() -> listener.onFailed("No offers available"));
    }
}
