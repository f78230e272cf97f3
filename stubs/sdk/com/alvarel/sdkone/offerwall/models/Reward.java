/* Stand-in for the alvarel offerwall reward (see OfferWall). */
package com.alvarel.sdkone.offerwall.models;

public final class Reward {}
