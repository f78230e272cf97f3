/*
 * Stand-in for the Fyber offerwall SDK, which no package registry serves. With no Fyber server to
 * reach there are no offers: start reports a failure.
 */
package com.fyber.offerwall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class FyberOfferwall {
    public interface Listener {
        void onOpened();
        void onClosed();
        void onFailed(String reason);
    }

    private FyberOfferwall() {}

    public static void start(Activity activity, String appId, String securityToken, String userId, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("No offers available"));
    }
}
