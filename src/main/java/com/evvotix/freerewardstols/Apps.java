/*
 * Application subclass that keeps a static reference to itself, opens the default
 * SharedPreferences and configures a crash handler in onCreate, after MultiDex is installed in
 * attachBaseContext. Other classes reach it through getInstance to read the stored user id and
 * other values from those preferences. init_adjust starts Adjust tracking in sandbox or production
 * mode and forwards activity resume and pause to it. send_adjust tracks events tagged with
 * preference values; it calls Adjust.trackEvent without any setup of its own, relying on
 * init_adjust having run.
 */
package com.evvotix.freerewardstols;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.evvotix.freerewardstols.activities.CustomErrorActivity;
import com.evvotix.freerewardstols.activities.MainActivity;

public class Apps extends MultiDexApplication {

    /**
     * Set in onCreate; getInstance returns null until then, so every caller, including users of
     * getUserid, must run after the application is created.
     */
    private static Apps mInstance;
    /**
     * Default preferences behind all getters here; the keys userid, email, refcode, balance and
     * adjust_mode are read from it.
     */
    public SharedPreferences spf;

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        spf = PreferenceManager.getDefaultSharedPreferences(this);

        // Routes uncaught exceptions to CustomErrorActivity with error details shown and no
        // restart button, handles background crashes silently and names MainActivity as the
        // restart target; the two nested classes below supply the event listener and extra crash
        // text.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(false)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.drawable.logo)
                .restartActivity(MainActivity.class)
                .errorActivity(CustomErrorActivity.class)
                .eventListener(new MyCustomEventListener())
                .customCrashDataCollector(new MyCustomCrashDataCollector())
                .apply();

    }


    /**
     * Only logs each error-activity event under the tag "TAG".
     */
    private static class MyCustomEventListener implements CustomActivityOnCrash.EventListener {
        @Override
        public void onLaunchErrorActivity() {
            Log.i("TAG", "onLaunchErrorActivity()");
        }

        @Override
        public void onRestartAppFromErrorActivity() {
            Log.i("TAG", "onRestartAppFromErrorActivity()");
        }

        @Override
        public void onCloseAppFromErrorActivity() {
            Log.i("TAG", "onCloseAppFromErrorActivity()");
        }
    }

    private static class MyCustomCrashDataCollector implements CustomActivityOnCrash.CustomCrashDataCollector {
        @Override
        public String onCrash() {
            // This fixed text is added to the error details on every crash.
            return "This is additional data that will be shown in the error details.";
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes from secondary dex files can load during application
        // start.
        MultiDex.install(this);
    }

    /**
     * Synchronized only around the read; the instance itself is set once in onCreate on the main
     * thread.
     */
    public static synchronized Apps getInstance() {
        return mInstance;
    }

    public SharedPreferences getSpf(){
        return spf;
    }
    public String getUserid(){
        // Returns an empty string when no user id has been stored, so link substitution inserts ""
        // rather than null.
        return getSpf().getString("userid","");
    }

    /**
     * The adjust_mode flag, false by default, picks the sandbox environment when true and
     * production otherwise; apart from that, both branches configure the same verbose logging,
     * background sending and success logging.
     */
    public void init_adjust(Context context,String token, SharedPreferences spf){
        String environment;
        if (spf.getBoolean("adjust_mode",false)) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
            AdjustConfig config = new AdjustConfig(context, token, environment);
            config.setLogLevel(LogLevel.VERBOSE);
            config.setSendInBackground(true);
            config.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
                @Override
                public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
                    Log.d("Adjust", "Event success callback called!");
                    Log.d("Adjust", "Event success data: " + eventSuccessResponseData.toString());
                }
            });
            // Adjust.onCreate starts the SDK with this config; the callbacks registered next
            // report only activities resumed or paused after this call.
            Adjust.onCreate(config);
            Adjust.setEnabled(true);
            // Each call registers another set of callbacks, so calling init_adjust twice forwards
            // every resume and pause to Adjust twice.
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Adjust.onResume();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Adjust.onPause();
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }
        else{
            // Same setup as the sandbox branch except for the environment.
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
            AdjustConfig config = new AdjustConfig(context, token, environment);
            config.setLogLevel(LogLevel.VERBOSE);
            config.setSendInBackground(true);
            config.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
                @Override
                public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
                    Log.d("Adjust", "Event success callback called!");
                    Log.d("Adjust", "Event success data: " + eventSuccessResponseData.toString());
                }
            });
            Adjust.onCreate(config);
            Adjust.setEnabled(true);
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Adjust.onResume();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Adjust.onPause();
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }
    }
    /**
     * Tags the event with the user id, email (default "tesr"), referral code (default "none") and
     * a balance string that puts the token before the stored balance: token "ev1" with stored
     * "5@_@2" sends "ev1@_@5@_@2", and with nothing stored sends "ev1@_@0@_@0".
     */
    public void send_adjust(String event_token){
        AdjustEvent adjustEvent = new AdjustEvent(event_token);
        adjustEvent.addCallbackParameter("userid",Apps.getInstance().getUserid());
        adjustEvent.addCallbackParameter("email",Apps.getInstance().getSpf().getString("email","tesr"));
        adjustEvent.addCallbackParameter("ref",Apps.getInstance().getSpf().getString("refcode","none"));
        String old_balace = Apps.getInstance().getSpf().getString("balance","0@_@0");
        adjustEvent.addCallbackParameter("balance",event_token+"@_@"+ old_balace);
        Adjust.trackEvent(adjustEvent);
    }

}
