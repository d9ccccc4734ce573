/*
 * Checks the referral screen, whose code is set through a static field before launch. One button
 * copies the code to the clipboard and shows a banner that hides itself after a delay. Another
 * button starts a share chooser whose text ends with the code as a query value. The main looper is
 * advanced by hand so the delayed hide runs inside the test.
 */
package com.app.dalvelio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.dalvelio.R;
import com.app.dalvelio.setting.Reffer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J38: copy the referral code (clipboard + banner) and share the invite. */
@RunWith(RobolectricTestRunner.class)
public class RefferTest {

    @Test
    public void copiesAndSharesTheCode() {
        // The static must be set before buildActivity, since the title view is filled from it when
        // the activity is created.
        Reffer.title = "DV1234";
        Reffer activity = Robolectric.buildActivity(Reffer.class).setup().get();
        assertEquals("DV1234", activity.titleText.getText().toString());

        activity.findViewById(R.id.btnShareReference).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DV1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, activity.shareLayout.getVisibility());
        assertEquals("Reffer Code copied to clipboard", activity.codeText.getText().toString());
        // Advancing the main looper five seconds runs the scheduled hide. If the screen's delay
        // were longer than that, the banner would still be visible and the check below would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.shareLayout.getVisibility());

        activity.findViewById(R.id.backLayout).performClick();
        // The share goes through a chooser, so the actual share intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("reffercode=DV1234"));
    }
}
