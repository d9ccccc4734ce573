/*
 * Tests the withdraw form Witrow_View: a confirmed request lowers the balance, adds a history row
 * and returns to MainActivity, a request above the balance shows the server's refusal, and offline
 * shows the network dialog. open() sets the balance in BackendServer and the saved method,
 * account, name and amount in Witrow_View's static fields. It then builds the activity, types the
 * amount and presses submit. Results come back asynchronously, so they are polled for.
 */
package com.app.dalvelio.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.other.Witrow_View;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J34: preview, confirm, balance deducted and history row; refusal above the balance; offline dialog. */
@RunWith(RobolectricTestRunner.class)
public class WitrowViewTest {

    /**
     * open() returns right after submit; callers wait for the dialog or message that follows.
     */
    private Witrow_View open(String id, double balance, String amount) {
        BackendServer.setBalance(id, balance);
        Witrow_View.savedMethod = "Bkash";
        Witrow_View.savedAccount = "01711000000";
        Witrow_View.savedName = "Rahim Uddin";
        // String.valueOf of a double gives a value such as 500.0, not 500.
        Witrow_View.savedAmount = String.valueOf(balance);
        Witrow_View activity = Robolectric.buildActivity(Witrow_View.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_edit)).setText(amount);
        activity.findViewById(R.id.submit_button).performClick();
        return activity;
    }

    @Test
    public void previewConfirmDeductsAndReturnsToMain() {
        String id = TestSupport.loggedInUser();
        Witrow_View activity = open(id, 500, "200");
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // For 200 entered, the message expects 180 BDT, so the fee on this amount is 20.
        assertEquals("You will receive 180 BDT after the fee. Continue?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(TestSupport.waitFor(() -> activity.successPanel.getVisibility() == View.VISIBLE));
        // 500 − 200 = 300: the full 200 is deducted, not the 180 paid out.
        assertEquals(300, BackendServer.balance(id), 0.001);
        List<Map<String, Object>> rows = BackendServer.withdrawals(id);
        assertEquals(1, rows.size());
        // The history row keeps the account number under Phone_Gmail.
        assertEquals("01711000000", rows.get(0).get("Phone_Gmail"));
        assertTrue(((TextView) activity.findViewById(R.id.message_view)).getText().toString().contains("200"));
        // After success the amount field is cleared for the next request.
        assertEquals("", ((EditText) activity.findViewById(R.id.phone_edit)).getText().toString());

        // Six seconds of looper time let the delayed return to MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aboveTheBalanceShowsTheServerMessage() {
        String id = TestSupport.loggedInUser();
        // 400 is asked against a balance of 150, so the server refuses.
        Witrow_View activity = open(id, 150, "400");
        TextView error = activity.findViewById(R.id.status_message);
        assertTrue(TestSupport.waitFor(() -> "Insufficient balance.".contentEquals(error.getText())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notice_banner).getVisibility());
        // The refused request leaves the balance untouched.
        assertEquals(150, BackendServer.balance(id), 0.001);
    }

    @Test
    public void offlineShowsTheNetworkDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity shows its offline dialog; no user is logged in for
        // this case.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Witrow_View.class).setup();
        // idle() runs the tasks already posted without moving the clock, which is enough for the
        // dialog to appear.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("NetworK Conection Error?", shadowOf(dialog).getTitle().toString());
    }
}
