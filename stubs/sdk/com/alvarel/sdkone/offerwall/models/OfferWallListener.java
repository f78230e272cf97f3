/* Stand-in for the alvarel offerwall listener (see OfferWall). */
package com.alvarel.sdkone.offerwall.models;

public interface OfferWallListener {
    void onOfferWallShowed();
    void onOfferWallClosed();
    void onRewardClaimed(Reward reward);
    void onFailed(String message);
}
