/* Stand-in for the alvarel offerwall init error (see OfferWall). */
package com.alvarel.sdkone.offerwall.models.errors;

public final class InitError {}
