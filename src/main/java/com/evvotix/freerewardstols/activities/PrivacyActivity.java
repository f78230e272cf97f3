package com.evvotix.freerewardstols.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvotix.freerewardstols.R;
import com.evvotix.freerewardstols.helpFun.Help;

public class PrivacyActivity extends AppCompatActivity {

    TextView titleView;
    private WebView surf_webView2;

    private Dialog dialog;

    Activity activity;
    private Button acceptBtn;
    private boolean block;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        dialog = Help.loadingDiag(this);
        // The dialog stays up until the first page finishes loading.
        dialog.show();

        titleView = findViewById(R.id.tos_titleView2);
        acceptBtn = findViewById(R.id.i_agree);
        activity = this;
        surf_webView2 = findViewById(R.id.surf_webView2);

        initWebView("https://rewards-app.example/privacy");
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //start the main activity
                Intent mainIntent = new Intent(PrivacyActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing means going back from the main screen does not return to the policy.
                finish();

            }
        });

    }
    @Override
    protected void onDestroy() {
        // WebStorage and CookieManager are app-wide, so this clears web data for every WebView in
        // the app, not only this one.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        surf_webView2.clearCache(true);
        surf_webView2.clearFormData();
        surf_webView2.clearHistory();
        surf_webView2.clearSslPreferences();
        // A page still loading leaves the loading dialog up; it goes with the screen.
        dialog.dismiss();
        super.onDestroy();
    }

    private void initWebView(String url) {
        surf_webView2.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the previous heading stays.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });
        surf_webView2.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every page finish; dismissing a dialog that is already hidden does
                // nothing.
                dialog.dismiss();
            }
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urls) {

                // A market link that opens an app returns true so the WebView does not load it; if
                // starting the intent throws, the link is loaded in the view instead.
                if (urls.startsWith("market://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A new task is needed because the store link opens outside this screen's
                        // task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(urls));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // No app can handle the link: load it in the WebView
                        view.loadUrl(urls);
                    }
                } else {
                    view.loadUrl(urls);
                }
                return false;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

            }
        });
        WebSettings webSettings = surf_webView2.getSettings();
        // JavaScript is enabled for the page's scripts, and pinch zoom works without on-screen
        // zoom buttons.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        surf_webView2.loadUrl(url);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
