/*
 * Tests the VIP plans page. Each plan button opens a dialog filled from the server. Paying from
 * the account balance either upgrades the plan or is refused with a toast. Paying through the
 * gateway starts Payment, which records the plan only after a paid report. openPlans() stores the
 * host activity in a field that later steps read, so it must run first. Level, balance and deposit
 * balance are read from BackendServer to show what was and was not charged.
 */
package com.app.dalvelio.plans;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dalvelio.ui.PlanTabsFragment;
import app.dalvelio.ui.VipFragment;
import app.dispatch.PaymentWebClient;

import backend.BackendServer;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.p.Deposit_Balance;
import com.app.dalvelio.p.Payment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J27 plan dialog, J28 pay from balance (enough / too little), J29 pay through the gateway. */
@RunWith(RobolectricTestRunner.class)
public class VipPlansTest {
    /**
     * Set by openPlans(); used to read string resources and the started intent.
     */
    private AppCompatActivity activity;

    /** The plans tab (PlanTabsFragment) as the bottom navigation shows it; returns its VIP page. */
    private VipFragment openPlans() {
        PlanTabsFragment tabs = TestSupport.show(new PlanTabsFragment());
        activity = (AppCompatActivity) tabs.requireActivity();
        // Throws NoSuchElementException when the tabs fragment has no VipFragment child.
        return (VipFragment) tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VipFragment).findFirst().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a plan's dialog and waits for its details. */
    private static void openPlan(VipFragment vip, int button, String amount) {
        vip.requireView().findViewById(button).performClick();
        // The dialog shows at once but its details come from the server, so the expected
        // plan_amount marks the end of loading.
        assertTrue(TestSupport.waitFor(() -> text(vip.vipDialog.getWindow().getDecorView(), R.id.plan_amount).equals(amount)));
    }

    @Test
    public void planButtonsOpenTheDialogFilledFromTheServer() {
        TestSupport.loggedInUser();
        VipFragment vip = openPlans();
        View button = vip.requireView().findViewById(R.id.vip3_button);
        openPlan(vip, R.id.vip3_button, "1200 BDT");
        View dialog = vip.vipDialog.getWindow().getDecorView();
        // The button stays disabled while its dialog is open and is enabled again once the dialog
        // closes.
        assertFalse(button.isEnabled());
        assertEquals("VIP 3 Plan", text(dialog, R.id.tvTitle));
        assertEquals("4 Limit", text(dialog, R.id.youtube_task_count));
        assertEquals("1 Limit", text(dialog, R.id.daily_check_task));
        assertTrue(text(dialog, R.id.total_earn_text).contains("1740"));

        dialog.findViewById(R.id.close_dialog).performClick();
        assertTrue(TestSupport.waitFor(button::isEnabled));
        assertFalse(vip.vipDialog.isShowing());

        // dialog_trigger opens the VIP 0 plan, which hides both payment cards; the same dialog is
        // reused, so the earlier decor view shows the new text.
        openPlan(vip, R.id.dialog_trigger, "0 BDT");
        assertEquals("VIP 0 Plan", text(dialog, R.id.tvTitle));
        assertEquals(View.GONE, dialog.findViewById(R.id.card2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.card3).getVisibility());
    }

    @Test
    public void payingFromEnoughBalanceUpgradesThePlan() {
        String id = TestSupport.loggedInUser();
        BackendServer.setBalance(id, 5000);
        VipFragment.pendingAmount = "5000"; // the balance the home screen loads (User_Blance)
        // A 500 deposit is made first, so the checks below can show that the plan is paid from the
        // balance and not from the deposit.
        Robolectric.buildActivity(Deposit_Balance.class).setup();
        PaymentWebClient.reportPaidForTest("500");
        assertTrue(TestSupport.waitFor(() -> BackendServer.depositBalance(id) == 500));
        VipFragment vip = openPlans();
        openPlan(vip, R.id.vip1_button, "400 BDT");
        // card3 pays from the balance; in the gateway test, card2 starts Payment instead.
        vip.vipDialog.findViewById(R.id.card3).performClick();
        assertTrue(TestSupport.waitFor(() -> vip.popupLayout.getVisibility() == View.VISIBLE));
        assertEquals("Plan upgraded successfully.", vip.messageText.getText().toString());
        // Buying VIP 1 at 400 sets level 2 and leaves 5000 - 400 = 4600.
        assertEquals("2", BackendServer.level(id));
        assertEquals(4600, BackendServer.balance(id), 0.001);
        assertEquals(500, BackendServer.depositBalance(id), 0.001); // the deposit balance is not charged
    }

    @Test
    public void payingFromTooLittleBalanceIsRefused() {
        String id = TestSupport.loggedInUser();
        BackendServer.setBalance(id, 100);
        // 100 is below the 400 price, so the purchase is refused with a toast and the level and
        // balance stay unchanged.
        VipFragment.pendingAmount = "100";
        VipFragment vip = openPlans();
        openPlan(vip, R.id.vip1_button, "400 BDT");
        vip.vipDialog.findViewById(R.id.card3).performClick();
        String refused = activity.getString(R.string.insufficient_balance);
        assertTrue(TestSupport.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, vip.popupLayout.getVisibility());
        assertEquals("1", BackendServer.level(id));
        assertEquals(100, BackendServer.balance(id), 0.001);
    }

    @Test
    public void gatewayRecordsThePlanOnlyWhenPaid() {
        String id = TestSupport.loggedInUser();
        VipFragment vip = openPlans();
        openPlan(vip, R.id.vip1_button, "400 BDT");
        vip.vipDialog.findViewById(R.id.card2).performClick();
        // card2 starts Payment rather than posting, so the intent is read from the activity stored
        // by openPlans().
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Payment.class.getName(), started.getComponent().getClassName());

        // The stand-in gateway answers unpaid: nothing is recorded.
        Payment payment = Robolectric.buildActivity(Payment.class, started).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("1", BackendServer.level(id));

        // Reports payment of the amount held in Payment.amount, after which the server level moves
        // from 1 to 2.
        PaymentWebClient.reportPaidForTest(Payment.amount);
        assertTrue(TestSupport.waitFor(() -> "2".equals(BackendServer.level(id))));
        assertTrue(TestSupport.waitFor(() -> {
            // Moves the clock on five seconds per poll so the screen's delayed finish can run.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            return payment.isFinishing();
        }));
    }
}
