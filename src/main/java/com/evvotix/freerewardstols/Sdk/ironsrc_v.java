/*
 * Shows one IronSource rewarded video for the stored user id, then leaves the screen. A loading
 * dialog is shown while the user id and both listeners are registered. After that, the activity
 * either shows a video that is already available or initialises the SDK for rewarded video. The
 * rewarded listener then shows the first video that becomes available. The `available` flag is
 * shared by the immediate path, that listener and a 10-second timer, which finishes the activity
 * if no video has appeared. Load and show errors show a toast and finish.
 */
package com.evvotix.freerewardstols.Sdk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.activities.BaseActivity;
import com.evvotix.freerewardstols.helpFun.Help;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class ironsrc_v extends BaseActivity {
    String user;
    String ironsrc;
    private Dialog dialog;
    private boolean available;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // This local shadows the `ironsrc` field, so the field is never assigned here.
        String ironsrc = i.getStringExtra("app_id");
        String user_id = Apps.getInstance().getSpf().getString("userid", "");

        if (user_id != null) {
            // The dialog is only created on this path, which is why onDestroy checks it for null.
            dialog = Help.loadingDiag(ironsrc_v.this);
            dialog.show();
            IronSource.setUserId(user_id);
            // Turns off client-side reward callbacks for the Supersonic adapter; onAdRewarded
            // below does nothing either.
            SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
            // Only the interstitial failure callbacks act, each showing a toast and finishing; the
            // other callbacks are empty.
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {

                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                    Toast.makeText(ironsrc_v.this, "Error: " + ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {

                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    Toast.makeText(ironsrc_v.this, "Error: " + ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {

                }

                @Override
                public void onAdOpened(AdInfo adInfo) {

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {

                }
            });

            // A video that becomes available after init is shown once, as soon as it is there.
            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
                @Override
                public void onAdAvailable(AdInfo adInfo) {
                    // Guards against a second availability event, or one arriving after the
                    // immediate path at the end of onCreate already showed a video, starting a
                    // second video.
                    if (available) return;
                    available = true;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The video is shown under the placement name "DefaultRewardedVideo", the same
                    // as in the immediate path.
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                }

                @Override
                public void onAdUnavailable() {

                }

                @Override
                public void onAdOpened(AdInfo adInfo) {

                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    Toast.makeText(ironsrc_v.this, "Error: " + ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onAdClicked(Placement placement, AdInfo adInfo) {

                }

                @Override
                public void onAdRewarded(Placement placement, AdInfo adInfo) {

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {

                }
            });

            // Only with an app id does the code check for an already loaded video; every other
            // case falls through to init.
            if (ironsrc != null) {
                if (IronSource.isRewardedVideoAvailable()) {
                    // The flag is set before showing, so neither the timer nor onAdAvailable act
                    // again.
                    available = true;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                } else {
                    IronSource.init(ironsrc_v.this, ironsrc, IronSource.AD_UNIT.REWARDED_VIDEO);
                }
            } else {
                IronSource.init(ironsrc_v.this, ironsrc, IronSource.AD_UNIT.REWARDED_VIDEO);
            }
            // give up if no video became available within 10 seconds
            new Handler().postDelayed(() -> {
                // The Handler is bound to the main looper because it is created in onCreate. After
                // 10000 ms it dismisses and finishes only if no path has set `available`;
                // otherwise it does nothing.
                if (!available) {
                    dialog.dismiss();
                    finish();
                }
            }, 10000);

        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its activity when the screen
        // closes.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
