/*
 * Opens a Pollfish survey in offerwall and reward mode for the stored user id, using the "app_id"
 * extra as the API key. A loading dialog stays up until one of four Pollfish listeners answers.
 * Each listener first checks that the activity is still alive and then dismisses the dialog. A
 * received survey is shown; a closed survey finishes the activity; the not-available and
 * not-eligible cases show a message instead. The shared `available` flag tells a 10-second timer
 * whether an answer came, and the timer finishes the activity if none did.
 */
package com.evvotix.freerewardstols.Sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.R;
import com.evvotix.freerewardstols.activities.BaseActivity;
import com.evvotix.freerewardstols.helpFun.Help;
import com.pollfish.Pollfish;
import com.pollfish.builder.Params;

public class pollfish extends BaseActivity {
    String api_key;

    private Dialog dialog;

    private boolean available;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // A missing key means the final else runs, which finishes right away.
        api_key = i.getStringExtra("app_id");
        String user_id = Apps.getInstance().getSpf().getString("userid", "");
        if (api_key != null) {
            if (user_id != null) {
                dialog = Help.loadingDiag(pollfish.this);
                dialog.show();
                // requestUUID attaches the stored user id to the survey request.
                Pollfish.initWith(pollfish.this, new Params.Builder(api_key)
                        .requestUUID(user_id)
                        .offerwallMode(true)
                        .releaseMode(true)
                        .rewardMode(true)
                        .pollfishClosedListener(() -> {
                            // Callbacks can arrive after the timer or a message has finished the
                            // activity, so each listener does nothing once finishing or destroyed.
                            if (!isFinishing() && !isDestroyed()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                finish();
                            }
                        })
                        .pollfishSurveyNotAvailableListener(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // Here the message dialog finishes the activity on Ok, while the
                                // not-eligible case below leaves it open. Either way the answer
                                // has come, so the timeout leaves the screen to the message.
                                available = true;
                                showMessage(pollfish.this, "Survey not available for you", true);
                            }
                        })
                        .pollfishUserNotEligibleListener(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                available = true;
                                // Passing false keeps the activity open after Ok, unlike the
                                // not-available message above.
                                showMessage(pollfish.this, "You are not eligible for the survey!", false);
                            }
                        })
                        .pollfishSurveyReceivedListener(surveyInfo -> {
                            if (!isFinishing() && !isDestroyed()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // Setting `available` after showing still happens before the
                                // 10-second timer fires, as long as the survey arrived in time, so
                                // the timer leaves the survey on screen.
                                Pollfish.show();
                                available = true;
                            }
                        })
                        .build());
                // give up if no answer was received within 10 seconds
                new Handler().postDelayed(() -> {
                    // Mirrors the listeners: only when no listener has set `available` does the
                    // timer close the loading dialog and the screen.
                    if (!available) {
                        dialog.dismiss();
                        finish();
                    }
                }, 10000);

            } else {
                finish();
            }
        } else {
            finish();
        }


    }


    /**
     * Builds a non-cancelable alert whose Ok button dismisses it and, when finish is true, casts
     * context to Activity and finishes it. When finish is true, the caller must therefore pass an
     * Activity.
     */
    public static void showMessage(Context context, String msg, boolean finish) {

        AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(msg).
                setCancelable(false)
                .setPositiveButton("Ok", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (finish)
                        ((Activity) context).finish();
                }).create();

        // The button is recoloured in the show listener because AlertDialog creates its buttons
        // only when the dialog is shown; before that, getButton would return null.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.teal_500));
        });

        alertDialog.show();
    }
}
