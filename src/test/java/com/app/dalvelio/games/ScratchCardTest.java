/*
 * Runs the scratch card screen against BackendServer. The helper lays the screen out, then sweeps
 * one touch stroke across a grid covering the whole card. That shows a dialog after the ad, and
 * closing the dialog sends the credit request. The tests check either the success popup plus a
 * Scratch Card history entry, or, for a blocked account, a toast with the refusal, a hidden popup
 * and a zero balance.
 */
package com.app.dalvelio.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.other.Scratch_view;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J23: scratching past the threshold shows the ad; closing its dialog credits Scratch_Task. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    /** Opens the screen, scratches the whole card and closes the dialog shown after the ad. */
    private static Scratch_view scratchAndClose() {
        Scratch_view screen = Robolectric.buildActivity(Scratch_view.class).setup().get();
        // Idling lets the layout pass run, so the card has the width and height the touch grid
        // needs.
        shadowOf(Looper.getMainLooper()).idle();
        View card = screen.findViewById(R.id.scratch_card);
        long t = SystemClock.uptimeMillis();
        // The card must have a nonzero size; with a zero side the step below is 0 and the loop
        // never ends.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Steps of a tenth of each side, from 0 to about the far edge: for a 100-pixel side, x
        // runs 0, 10, …, 100.
        for (float y = 0; y <= card.getHeight(); y += card.getHeight() / 10f) {
            for (float x = 0; x <= card.getWidth(); x += card.getWidth() / 10f) {
                // Every event shares the down event's time t, so the view sees one continuous
                // stroke.
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Closing this dialog is what triggers the credit request.
        dialog.findViewById(R.id.close_button).performClick();
        return screen;
    }

    @Test
    public void scratchingShowsAdThenCreditsPoints() {
        String id = TestSupport.loggedInUser();
        Scratch_view screen = scratchAndClose();
        // The point popup only becomes visible once the backend's reply is handled, so the test
        // waits for it.
        assertTrue(TestSupport.waitFor(() -> screen.pointPopup.getVisibility() == View.VISIBLE));
        assertEquals("Point Add..", screen.titleText.getText().toString());
        assertTrue(BackendServer.balance(id) > 0);
        assertEquals("SC Scratch Card", BackendServer.history(id).get(0).get("Work_name"));
    }

    @Test
    public void refusedRewardToastsTheMessage() {
        String id = TestSupport.loggedInUser();
        BackendServer.setBlocked(id, true);
        Scratch_view screen = scratchAndClose();
        // On refusal the message shows as a toast rather than in the popup.
        assertTrue(TestSupport.waitFor(() -> "Your account is blocked.".equals(ShadowToast.getTextOfLatestToast())));
        // The popup stays hidden when the reward is refused.
        assertEquals(View.GONE, screen.pointPopup.getVisibility());
        assertEquals(0, BackendServer.balance(id), 0.001);
    }
}
