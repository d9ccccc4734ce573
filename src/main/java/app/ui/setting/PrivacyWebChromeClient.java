/*
 * Drives the privacy screen's progress bar from WebView load progress, and reveals the WebView
 * once loading reports 100.
 */
package app.ui.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.dalvelio.setting.PolicY_Privecy;

public final class PrivacyWebChromeClient extends WebChromeClient {
    public final PolicY_Privecy privacyPolicy;

    public PrivacyWebChromeClient(PolicY_Privecy policY_Privecy) {
        this.privacyPolicy = policY_Privecy;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        PolicY_Privecy policY_Privecy = this.privacyPolicy;
        // Below 100 the bar stays shown and follows progress; at 100 it is hidden. The WebView is
        // only made visible here, never hidden.
        if (i < 100) {
            policY_Privecy.progressBar.setVisibility(View.VISIBLE);
            policY_Privecy.progressBar.setProgress(i);
        } else {
            policY_Privecy.progressBar.setVisibility(View.GONE);
            policY_Privecy.webView.setVisibility(View.VISIBLE);
        }
    }
}
