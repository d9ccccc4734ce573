/*
 * Verifies that the policy screen loads its fixed page into a hidden WebView and drives visibility
 * from the WebChromeClient's progress. Below 100 the progress bar is shown with the current value.
 * At 100 the bar hides and the WebView appears. Progress is fed by calling onProgressChanged
 * directly, since no page really loads under Robolectric.
 */
package com.app.dalvelio.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebChromeClient;

import com.app.dalvelio.setting.PolicY_Privecy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J41: the policy page shows once loading reaches 100, with the progress bar before. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void webViewShowsAtFullProgress() {
        PolicY_Privecy activity = Robolectric.buildActivity(PolicY_Privecy.class).setup().get();
        assertEquals("https://app.policyhost.example/privacy-policy/index.htm", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.webView.getVisibility());
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // 40 is a middle value, so the bar must be visible and report exactly 40.
        chrome.onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        chrome.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }
}
