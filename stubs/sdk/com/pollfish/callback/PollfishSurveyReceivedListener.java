/* Stand-in for a Pollfish SDK listener (see com.pollfish.Pollfish). */
package com.pollfish.callback;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(SurveyInfo surveyInfo);
}
