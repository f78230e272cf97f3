/* Stand-in for the ironSource SDK's ad description (see IronSource). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {}
