/*
 * Stand-in for the Pollfish survey SDK, which no package registry serves. With no Pollfish server
 * to reach there is never a survey: initWith reports "survey not available".
 */
package com.pollfish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.builder.Params;

public final class Pollfish {
    private Pollfish() {}

    public static void initWith(Activity activity, Params params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.surveyNotAvailableListener != null) params.surveyNotAvailableListener.onPollfishSurveyNotAvailable();
        });
    }

    /**
     * Does nothing, as no survey is ever received here.
     */
    public static void show() {}
}
