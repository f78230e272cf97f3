/* Stand-in for the alvarel offerwall configuration (see OfferWall). */
package com.alvarel.sdkone.offerwall;

import android.content.Context;

public final class OfferWallConfig {
    public static final class Builder {
        public Builder(Context context, String appKey) {}
        public Builder setUniqueId(String id) { return this; }
        public Builder setFullscreenEnabled(boolean on) { return this; }
        public OfferWallConfig build() { return new OfferWallConfig(); }
    }
}
