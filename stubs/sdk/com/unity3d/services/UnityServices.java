/* Stand-in for the Unity Ads SDK, which no package registry serves; the ad-quality SDK only names the class. */
package com.unity3d.services;

public final class UnityServices {}
