package com.evvotix.freerewardstols.Sdk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.activities.BaseActivity;
import com.evvotix.freerewardstols.helpFun.Help;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;
import io.adjoe.sdk.AdjoeExtensions;
import io.adjoe.sdk.AdjoeInitialisationListener;
import io.adjoe.sdk.AdjoeNotInitializedException;
import io.adjoe.sdk.AdjoeOfferwallListener;
import io.adjoe.sdk.AdjoeParams;

/**
 * Activity that shows a loading dialog, initialises the Adjoe SDK for the user passed in the
 * "user" extra, then opens the offerwall and finishes once the offerwall is closed or setup fails.
 */
public class adjoe extends BaseActivity {
    final String TAG="MASAS";
    private Dialog dialog;
    private AdjoeParams adjoeParams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // The dialog is created before init so every listener below can dismiss it; each dismiss
        // checks isShowing first because several paths can reach it.
        dialog= Help.loadingDiag(adjoe.this);
        String userId=intent.getStringExtra("user");

        if (!dialog.isShowing()){
            dialog.show();
        }

        //init extensions
        AdjoeExtensions myExtensions = new AdjoeExtensions.Builder()
                .setSubId1("subId 1")
                .setSubId2("subId 2")
                .setSubId3("subId 3")
                .setSubId4("subId 4")
                .setSubId5("subId 5")
                .build();

        //init adjoe init params, if opting in to adjoe reward tracking
        adjoeParams = new AdjoeParams.Builder()
                .setPlacement("adjoe sdk class")
                .setUaNetwork(Apps.getInstance().spf.getString("refcode", ""))
                .setUaSubPublisherCleartext("")
                .setUaSubPublisherEncrypted("")
                .setUaChannel("")
                .build();

        //init Adjoe ad network with extension and tracking parameter
        final Adjoe.Options myOptions = new Adjoe.Options().setUserId(userId).setParams(adjoeParams).setExtensions(myExtensions);

        // The offerwall is only opened from inside the success callback, since getOfferwallIntent
        // throws AdjoeNotInitializedException when called before init has finished.
        Adjoe.init(this, "YOUR_ADJOE_SDK_HASH", myOptions, new AdjoeInitialisationListener() {
            @Override
            public void onInitialisationFinished() {
                // Initialisation finished
                // once the SDK has been initialised successfully you have to always set listener to get some feedback and close the Offerwall after it was opened
                Adjoe.setOfferwallListener(new AdjoeOfferwallListener() {
                    @Override
                    public void onOfferwallOpened(String s) {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }

                    }
                    //close ui when user press back button
                    @Override
                    public void onOfferwallClosed(String s) {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        finish();
                    }
                });
                //open offer wall
                try {
                    // Must receive the same adjoeParams instance passed to init, which is why it
                    // is kept in a field rather than a local.
                    Intent intent = Adjoe.getOfferwallIntent(adjoe.this, adjoeParams);
                    startActivity(intent);

                } catch (AdjoeNotInitializedException e) {
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    /**
                     * "If the SDK was not initialized properly, the method Adjoe.getOfferwallIntent throws an AdjoeNotInitializedException"
                     * as parameter it requires the same AdjoeParams which were used during the initialisation process
                     */
                    Toast.makeText(adjoe.this, "notInitializedException: "+e.getMessage(), Toast.LENGTH_LONG).show();

                    finish();
                } catch (AdjoeException e) {
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    Toast.makeText(adjoe.this, "Exception: "+e.getMessage(), Toast.LENGTH_LONG).show();
                    // In case of an exception, the App can continue without Offerwall container
                    finish();
                }
            }

            @Override
            public void onInitialisationError(Exception e) {
                //   Initialisation error
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(adjoe.this, "InitialisationError: "+e.getMessage(), Toast.LENGTH_LONG).show();

                // Every init failure closes the activity, so the caller returns to the screen that
                // launched it.
                finish();

            }
        });
    }

    /**
     * Scales the view from 85% to full size around its centre over 150 ms; fillAfter keeps the
     * final scale after the animation ends.
     */
    private void animButton(View btn) {
        Animation startAnim = new ScaleAnimation(0.85f, 1.0f, 0.85f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        startAnim.setDuration(150L);
        startAnim.setFillAfter(true);
        btn.startAnimation(startAnim);

    }
}
