/*
 * Shown by the crash-handler library after the app crashes: it displays a fixed apology message,
 * sends at most the first 1000 characters of the crash stack trace from the launching intent to a
 * support endpoint, and wires one button to restart or close the app. Which action the button gets
 * depends on the crash configuration carried in the same intent. The report is sent before the
 * configuration is checked, so it goes out even when the screen then closes at once.
 */
package com.evvotix.freerewardstols.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.quaveno.josefhhanzon.ServerCmethods.ServerSupport;
import com.quaveno.josefhhanzon.ServerCmethods.UserSupportCallback;
import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.R;

public class CustomErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);

        TextView errorDetails = findViewById(R.id.error_details);

// Set the error message with line breaks
        errorDetails.setText("The problem may appear to be caused by an \n internal error, or a weak internet connection\n" +
                "Maybe you should try later ");



        //Get the error details
        String errorDetail = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        String sentDetail = "";
        // Only the first 1000 characters are kept: a 2500-character trace sends characters 0 to
        // 999, while a trace of exactly 1000 characters is sent whole.
        if (errorDetail.length()>1000){
            //Substring
            sentDetail =errorDetail.substring(0,1000);
        }
        else {
            sentDetail = errorDetail;
        }
        ServerSupport serverSupport = new ServerSupport(this);

        // Report the (truncated) stack trace to support; the result is ignored
        serverSupport.sendSupport(sentDetail, Apps.getInstance().getSpf(), new UserSupportCallback() {
            @Override
            public void onSuccess(String success) {

            }

            @Override
            public void onFailure(String error) {

            }
        });


        Button restartButton = findViewById(R.id.restart_button);

        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Without a configuration neither restart nor close can be called, because both need it.
        if (config == null) {
            //Just finish the activity to avoid a recursive crash.
            finish();
            return;
        }

        // Restart needs both the show-restart flag and a restart activity; if either is missing,
        // the button closes the app instead and keeps its layout label.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(R.string.restart_app);
            restartButton.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(CustomErrorActivity.this, config));
        } else {
            restartButton.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(CustomErrorActivity.this, config));
        }
    }
}
