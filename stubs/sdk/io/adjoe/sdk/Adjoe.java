/*
 * Stand-in for the adjoe offerwall SDK, which no package registry serves. With no adjoe server to
 * reach it cannot initialise: init reports an error, as the SDK does when it has nothing to offer.
 */
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class Adjoe {
    private Adjoe() {}

    public static final class Options {
        String userId;

        public Options setUserId(String userId) { this.userId = userId; return this; }
        /**
         * Params and extensions are discarded here, unlike adjoe, which keeps them.
         */
        public Options setParams(AdjoeParams params) { return this; }
        public Options setExtensions(AdjoeExtensions extensions) { return this; }
    }

    public static void init(Context context, String sdkHash, Options options, AdjoeInitialisationListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitialisationError(new AdjoeException("no campaigns available for this user")));
    }

    public static void setOfferwallListener(AdjoeOfferwallListener listener) {}

    public static Intent getOfferwallIntent(Context context, AdjoeParams params) throws AdjoeNotInitializedException {
        throw new AdjoeNotInitializedException("adjoe is not initialised");
    }
}
