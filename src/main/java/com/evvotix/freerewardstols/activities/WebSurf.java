/*
 * Hosts a WebView with a title bar, a progress bar and a close button. The chrome client copies
 * page titles into the bar and drives the progress bar, while the view client decides which links
 * leave the app. The fullscreen flag is set on the window before the layout is inflated. Then
 * JavaScript is enabled and the url extra is loaded.
 */
package com.evvotix.freerewardstols.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvotix.freerewardstols.R;

/**
 * Shows the page named by the "url" extra; "fullscreen" hides the status bar.
 */
public class WebSurf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("fullscreen", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_web_surf);
        TextView titleView = findViewById(R.id.surf_title);
        ProgressBar progressBar = findViewById(R.id.surf_progressBar);
        WebView webView = findViewById(R.id.surf_webView);
        findViewById(R.id.surf_close).setOnClickListener(v -> finish());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored, so the bar keeps its last text.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar stays visible while the page loads and is hidden once progress reaches
                // 100.
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Store links go to the store app; the page stays here when none can take them.
                if (url.startsWith("market://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                // Every other link, http ones included, loads inside this WebView.
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
