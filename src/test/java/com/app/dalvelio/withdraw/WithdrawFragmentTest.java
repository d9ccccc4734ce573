/*
 * Walks WithdrawFragment through saving a payout account in its picker sheet, then through opening
 * the withdraw form. Pressing submit with no method picked, and then with no account entered, each
 * gives its own toast. A valid pair closes the sheet with a success toast. The fourth payment
 * option then starts Witrow_View with the saved method and account in its static fields. Steps
 * that wait on the backend are polled with TestSupport.waitFor.
 */
package com.app.dalvelio.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dalvelio.ui.WithdrawFragment;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.other.Witrow_View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J33: no saved account asks for one (method list, both toasts, add_details_withrow); a saved one opens Witrow_View. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {

    @Test
    public void savesTheAccountThenOpensTheWithdrawForm() {
        TestSupport.loggedInUser();
        WithdrawFragment fragment = new WithdrawFragment();
        AppCompatActivity activity = (AppCompatActivity) TestSupport.show(fragment).requireActivity();

        fragment.requireView().findViewById(R.id.first_payment_option).performClick();
        // The sheet is built in response to the tap, so the test polls until the field is set and
        // showing.
        assertTrue(TestSupport.waitFor(() -> fragment.pickerDialog != null && fragment.pickerDialog.isShowing()));
        Dialog sheet = fragment.pickerDialog;
        EditText method = sheet.findViewById(R.id.method_input);
        EditText account = sheet.findViewById(R.id.account_input);

        // Submitting before any method is chosen must give the method toast first.
        sheet.findViewById(R.id.edu_msg_submit_button).performClick();
        assertEquals("Selecte  methode", ShadowToast.getTextOfLatestToast());
        method.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps the list's third entry, position 2, which puts USDT into the method field; no row
        // view is needed for the click.
        list.getListView().performItemClick(null, 2, 2);
        assertEquals("USDT", method.getText().toString());
        // With a method set but no account, submit now gives the account toast.
        sheet.findViewById(R.id.edu_msg_submit_button).performClick();
        assertEquals("Enter account details", ShadowToast.getTextOfLatestToast());

        account.setText("TWalletAddress01");
        sheet.findViewById(R.id.edu_msg_submit_button).performClick();
        // Saving goes through the backend, so the sheet's dismissal is polled for.
        assertTrue(TestSupport.waitFor(() -> !sheet.isShowing()));
        assertEquals("Withdrawal account saved successfully.", ShadowToast.getTextOfLatestToast());

        // With an account saved, the fourth option opens the withdraw form instead of the sheet.
        fragment.requireView().findViewById(R.id.fourth_payment_option).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Witrow_View.class.getName(), started.getComponent().getClassName());
        // The saved pair reaches Witrow_View through its static fields, not through the intent.
        assertEquals("USDT", Witrow_View.savedMethod);
        assertEquals("TWalletAddress01", Witrow_View.savedAccount);
        // The fragment still holds the same dialog object after dismissal; no new sheet was built.
        assertSame(sheet, fragment.pickerDialog);
    }
}
