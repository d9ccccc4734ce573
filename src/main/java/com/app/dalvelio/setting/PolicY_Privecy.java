/*
 * Shows the privacy policy page in a WebView that starts hidden while it loads, with a ProgressBar
 * on the same screen.
 */
package com.app.dalvelio.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dalvelio.R;

import app.ui.setting.PrivacyWebChromeClient;

public class PolicY_Privecy extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v2_policy_activity);

        //init
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The WebView stays hidden until something makes it visible. PrivacyWebChromeClient
        // receives this activity, so it can reach the public progressBar and webView fields.
        webView.setVisibility(View.GONE);
        webView.setWebChromeClient(new PrivacyWebChromeClient(this));
        webView.loadUrl("https://app.policyhost.example/privacy-policy/index.htm");
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
