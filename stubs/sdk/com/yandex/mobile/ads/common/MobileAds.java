/* Stand-in for the Yandex Mobile Ads SDK, which no package registry serves; the ad-quality SDK only names the class. */
package com.yandex.mobile.ads.common;

public final class MobileAds {}
