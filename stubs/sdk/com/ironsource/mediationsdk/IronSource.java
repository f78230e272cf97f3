/*
 * Stand-in for the ironSource mediation SDK, which no package registry serves. No ad network is
 * behind it: no video is ever available, and init reports a load that found no fill.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    private static LevelPlayInterstitialListener listener;

    private IronSource() {}

    public static void setUserId(String userId) {}

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener l) {
        listener = l;
    }

    /** No video ever becomes available, so the rewarded video listener is never called. */
    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener l) {}

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    /**
     * Does nothing here; the SDK would show the placement's video.
     */
    public static void showRewardedVideo(String placement) {}

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        LevelPlayInterstitialListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(new IronSourceError(509, "No ads to show")));
        }
    }
}
