/* Stand-in for the SuperAwesome SDK, which no package registry serves; the ad-quality SDK only names the class. */
package tv.superawesome.sdk.publisher;

public final class AwesomeAds {}
