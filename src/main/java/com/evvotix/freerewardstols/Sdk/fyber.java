/*
 * Passes an incoming intent to the Fyber offerwall SDK. onCreate reads the extras, shows a loading
 * dialog and hands a listener to FyberOfferwall.start. The dialog field is shared with the
 * listener callbacks, which dismiss it when the offerwall opens, closes or fails. Closing and
 * failing also end the activity.
 */
package com.evvotix.freerewardstols.Sdk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evvotix.freerewardstols.activities.BaseActivity;
import com.evvotix.freerewardstols.helpFun.Help;
import com.fyber.offerwall.FyberOfferwall;

/**
 * Activity that shows a loading dialog, starts the Fyber offerwall for the user in the "user"
 * extra with the "app_id" and "security_token" extras, and finishes when the offerwall closes or
 * fails.
 */
public class fyber extends BaseActivity {
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String userId = intent.getStringExtra("user");
        String appId = intent.getStringExtra("app_id");
        String securityToken = intent.getStringExtra("security_token");
        // Without a user id or an app id the offerwall is not started, and the activity ends at
        // once. A missing security token is passed on as null.
        if (userId == null || appId == null) {
            finish();
            return;
        }
        dialog = Help.loadingDiag(fyber.this);
        dialog.show();
        FyberOfferwall.start(this, appId, securityToken, userId, new FyberOfferwall.Listener() {
            @Override
            public void onOpened() {
                // Each callback checks isShowing first, so a dialog already closed by onOpened is
                // not dismissed again.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClosed() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }

            @Override
            public void onFailed(String reason) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The SDK's failure reason is shown as a long toast before the activity ends.
                Toast.makeText(fyber.this, reason, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
