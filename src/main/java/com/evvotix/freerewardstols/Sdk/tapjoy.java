/*
 * Shows Tapjoy content for one placement, using the "data" extra as the SDK key and "p_name" as
 * the placement name. The calls form a chain: connect, then on success set the stored user id,
 * then on success request placement content. When content is ready it is shown, and dismissing it
 * finishes the activity. Each failure along the chain dismisses the loading dialog and finishes,
 * most of them with a toast. The listeners and placement are kept in fields and cleared again in
 * onDestroy and onBackPressed.
 */
package com.evvotix.freerewardstols.Sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.R;
import com.evvotix.freerewardstols.activities.BaseActivity;
import com.evvotix.freerewardstols.helpFun.Help;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class tapjoy extends BaseActivity {
     String sdkKey;
     String pName;
    private Dialog dialog;
    private TJConnectListener tjConnectListener;
    private TJSetUserIDListener tjSetUserIDListener;
    TJPlacementListener placementListener;
    TJPlacement tjPlacement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i=getIntent();
        String user_id= Apps.getInstance().getSpf().getString("userid","");
        // The dialog is created before the user check, so onBackPressed can call dialog.isShowing
        // on any path without a null check.
        dialog= Help.loadingDiag(tapjoy.this);
         sdkKey=i.getStringExtra("data");
         pName=i.getStringExtra("p_name");

        if (user_id!=null) {

            dialog.show();

            // Gives Tapjoy this activity to work with before any content is requested.
            Tapjoy.setActivity(tapjoy.this);

             placementListener = new TJPlacementListener() {
                @Override
                public void onRequestSuccess(TJPlacement tjPlacement) {

                    // A successful request without content ends the flow here. When content is
                    // available, nothing happens until onContentReady fires.
                    if (!tjPlacement.isContentAvailable()) {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }

                        uiToast(tapjoy.this,getString(R.string.ad_not_available));
                        finish();

                    }
                }

                @Override
                public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    uiToast(tapjoy.this,tjError.message);
                    finish();
                }

                @Override
                public void onContentReady(TJPlacement tjPlacement) {
                    // Content is shown first and the loading dialog dismissed afterwards. The
                    // activity stays open until onContentDismiss.
                    tjPlacement.showContent();
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }

                }
                @Override
                public void onContentShow(TJPlacement tjPlacement) {

                }

                @Override
                public void onContentDismiss(TJPlacement tjPlacement) {
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    finish();
                }
                @Override
                public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

                }

                @Override
                public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

                }

                @Override
                public void onClick(TJPlacement tjPlacement) {

                }
            };

            // The placement must exist before connecting, because onSetUserIDSuccess reads the
            // tjPlacement field to request content.
            tjPlacement = Tapjoy.getPlacement(pName, placementListener);

            /**
             * The callback for Tapjoy.setUserID()
             */
            tjSetUserIDListener = new TJSetUserIDListener() {
                @Override
                public void onSetUserIDSuccess() {
                    // Skips the content request if the user already left, for example by pressing
                    // back while setUserID was pending.
                    if (!isFinishing() && !isDestroyed()) {
                        tjPlacement.requestContent();
                    }

                }

                @Override
                public void onSetUserIDFailure(String error) {
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    // The empty-string prefix makes the toast text "null" instead of failing if
                    // the SDK passes a null error.
                    uiToast(tapjoy.this,""+error);

                    finish();

                }
            };

            /**
             * The callback for Tapjoy.connect().
             * This is called when Tapjoy has successfully connected with the Tapjoy server and is ready for placement call
             */
            tjConnectListener = new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    // The user id is set only after a successful connect, which puts setUserID
                    // second in the chain.
                    Tapjoy.setUserID(user_id, tjSetUserIDListener);
                }

                @Override
                public void onConnectFailure() {

                    // Connect failure closes the screen without any toast, unlike the other
                    // failure paths.
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }


                    finish();
                }
            };

            /**
             * To set Tapjoy’s debug mode, set TJC_OPTION_ENABLE_LOGGING to true to enable LogCat logging
             */
            Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
            // Logging is turned on with the string "true" rather than a Boolean value.
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

            /**
             * Tapjoy.connect() should be called from the start of your app.
             * Supply your SDK key, which can be found on the app page under App Info on the Tapjoy dashboard
             * Set the context to an Activity in your app
             */
            Tapjoy.connect(tapjoy.this, sdkKey, connectFlags, tjConnectListener);

        } else {

            finish();
        }
    }
    @Override
    protected void onDestroy() {
       // Later SDK callbacks mostly use the TJPlacement passed to them. The exception is
       // onSetUserIDSuccess, which reads the field and is protected by its isFinishing check.
       placementListener=null;tjPlacement=null;tjSetUserIDListener=null;
        tjConnectListener=null; super.onDestroy();

    }

    @Override
    public void onBackPressed() {
       // Back press clears the same fields as onDestroy, dismisses the dialog and finishes before
       // handing the event to the superclass.
       if (placementListener!=null){
           placementListener=null;
       }
        if (tjPlacement!=null){
            tjPlacement=null;
        }
        if (tjSetUserIDListener!=null){
            tjSetUserIDListener=null;
        }
        if (tjConnectListener!=null){
            tjConnectListener=null;
        }
        if(dialog.isShowing())
            dialog.dismiss();
        finish();
        super.onBackPressed();
    }
    private void uiToast(Activity context, String text) {

        // Posting to the UI thread lets callbacks show a toast whichever thread they run on.
        context.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
