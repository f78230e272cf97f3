/* Stand-in for the Unity Ads SDK's ad activity; the ad-quality SDK only names the class. */
package com.unity3d.services.ads.adunit;

public final class AdUnitActivity {}
