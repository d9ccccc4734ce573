/*
 * Drives the lucky-spin screen against BackendServer. The spin helper clicks the button and
 * advances looper time, then returns the result dialog. The first test parses the shown amount,
 * claims it and expects the fresh account's balance to equal that amount, with MainActivity
 * started next. The second test claims once, then spins and claims again on a new screen. It
 * expects the screen to stay open and the balance to stay at the value left by the first claim.
 */
package com.app.dalvelio.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.fTask.Spinn_Wheel;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J22: the wheel lands on a slice, the dialog shows its amount and claiming credits it. */
@RunWith(RobolectricTestRunner.class)
public class LuckySpinTest {

    /** Spins and returns the result dialog. */
    private static Dialog spin(Spinn_Wheel wheel) {
        wheel.spinButton.performClick();
        // Advances the looper clock by four seconds, so delayed work from the spin finishes
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The most recent dialog from any source; the assertion fails if the spin produced none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void spinShowsAmountAndClaimCreditsIt() {
        String id = TestSupport.loggedInUser();
        Spinn_Wheel wheel = Robolectric.buildActivity(Spinn_Wheel.class).setup().get();
        Dialog dialog = spin(wheel);
        String text = ((TextView) dialog.findViewById(R.id.earned_points)).getText().toString();
        assertTrue(text, text.startsWith("You got in Lucky Spin Amount "));
        // The amount is whatever text follows the fixed prefix; it is parsed as a double below.
        String amount = text.substring("You got in Lucky Spin Amount ".length());

        dialog.findViewById(R.id.discovercard).performClick();
        // Waits, idling the looper, until handling the claim finishes the wheel activity.
        assertTrue(TestSupport.waitFor(wheel::isFinishing));
        // The account is brand new, so after the claim its balance must equal the shown amount to
        // within 0.001.
        assertEquals(Double.parseDouble(amount), BackendServer.balance(id), 0.001);
        assertEquals(MainActivity.class.getName(),
                shadowOf(wheel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondSpinOfTheDayIsRefused() {
        String id = TestSupport.loggedInUser();
        Spinn_Wheel first = Robolectric.buildActivity(Spinn_Wheel.class).setup().get();
        spin(first).findViewById(R.id.discovercard).performClick();
        assertTrue(TestSupport.waitFor(first::isFinishing));
        // The baseline that the refused second claim must leave unchanged.
        double balance = BackendServer.balance(id);

        ActivityController<Spinn_Wheel> again = Robolectric.buildActivity(Spinn_Wheel.class).setup();
        Spinn_Wheel wheel = again.get();
        Dialog dialog = spin(wheel);
        dialog.findViewById(R.id.discovercard).performClick();
        // The refusal leaves the wheel open and credits nothing.
        long end = System.currentTimeMillis() + 1500;
        // waitFor serves here only as a 1.5 s delay that keeps idling the looper, so any late
        // reply is still handled before the checks.
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(wheel.isFinishing());
        assertEquals(balance, BackendServer.balance(id), 0.001);
    }
}
