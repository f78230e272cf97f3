/* Stand-in for the Pollfish SDK's parameters (see com.pollfish.Pollfish). */
package com.pollfish.builder;

import com.pollfish.callback.PollfishClosedListener;
import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.PollfishUserNotEligibleListener;

public final class Params {
    public PollfishSurveyNotAvailableListener surveyNotAvailableListener;

    public static final class Builder {
        private final Params params = new Params();

        /**
         * Only the survey-not-available listener is kept; the key, the modes and the other
         * listeners are dropped, whereas Pollfish's builder keeps them.
         */
        public Builder(String apiKey) {}
        public Builder requestUUID(String uuid) { return this; }
        public Builder offerwallMode(boolean on) { return this; }
        public Builder releaseMode(boolean on) { return this; }
        public Builder rewardMode(boolean on) { return this; }
        public Builder pollfishClosedListener(PollfishClosedListener l) { return this; }
        public Builder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener l) { params.surveyNotAvailableListener = l; return this; }
        public Builder pollfishUserNotEligibleListener(PollfishUserNotEligibleListener l) { return this; }
        public Builder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener l) { return this; }
        public Params build() { return params; }
    }
}
