/* Stand-in for the alvarel offerwall listener (see OfferWall). */
package com.alvarel.sdkone.offerwall.models;

import com.alvarel.sdkone.offerwall.models.errors.InitError;

public interface OfferWallInitListener {
    void onInitSuccess();
    void onInitFailed(InitError error);
}
