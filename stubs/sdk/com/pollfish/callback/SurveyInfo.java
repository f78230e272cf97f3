/* Stand-in for the Pollfish SDK's survey description (see com.pollfish.Pollfish). */
package com.pollfish.callback;

public final class SurveyInfo {}
