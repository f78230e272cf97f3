/* Stand-in for the ironSource SDK's placement, which carries a reward's data (see IronSource). */
package com.ironsource.mediationsdk.model;

public final class Placement {}
