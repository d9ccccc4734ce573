/*
 * Tests the two history lists, plan and deposit history and withdraw history. Each first shows its
 * empty notice, then shows rows once data has been posted to the server and the list has been
 * pulled to refresh. Pages are taken from the tabs fragments as the bottom navigation shows them.
 * Rows are read by building adapter views directly, and data is posted to the same endpoints the
 * app's forms use.
 */
package com.app.dalvelio.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.PlanTabsFragment;
import app.dalvelio.ui.WithdrawTabsFragment;
import app.dalvelio.ui.TransactionListFragment;
import app.dispatch.PaymentWebClient;

import backend.BackendServer;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.p.Deposit_Balance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31 plan/deposit history and J32 withdraw history: empty notice, then rows after pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Shows a tabs screen as the bottom navigation does and returns its page of the given type. */
    private static <T extends Fragment> T page(Fragment tabs, Class<T> type) {
        TestSupport.show(tabs);
        // Takes the first child fragment of the wanted type; get() throws NoSuchElementException
        // if the tabs fragment added none.
        return type.cast(tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static String cell(ListView list, int position, int id) {
        // Builds the row from the adapter with no recycled view, so it can be read even when it is
        // not laid out on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void planHistoryShowsTheEmptyNoticeThenARecordedDeposit() throws Exception {
        String id = TestSupport.loggedInUser();
        RefreshListFragment history = page(new PlanTabsFragment(), RefreshListFragment.class);
        assertTrue(TestSupport.waitFor(() -> history.emptyStateLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, history.noticeLayout.getVisibility());
        assertEquals("No data found.", history.statusText.getText().toString());

        // A paid deposit of 300 through the gateway gives the first history row; the plan upgrade
        // below gives the second.
        Robolectric.buildActivity(Deposit_Balance.class).setup();
        PaymentWebClient.reportPaidForTest("300");
        assertTrue(TestSupport.waitFor(() -> BackendServer.depositBalance(id) == 300));
        // A balance of 400 covers the 400 plan price; amount and plan are passed through
        // TestSupport.enc as the form sends them.
        BackendServer.setBalance(id, 400);
        TestSupport.post("plan_upgrad_with_deposit_balance", "id", id, "coustomar_amount", TestSupport.enc("400"), "Plan", TestSupport.enc("2"));
        TestSupport.pull(history.swipeRefresh);
        // The later post comes first: position 0 is the plan upgrade and position 1 is the earlier
        // deposit.
        assertTrue(TestSupport.waitFor(() -> history.items.size() == 2));
        assertEquals(View.GONE, history.emptyStateLayout.getVisibility());
        assertEquals("VIP- 1", cell(history.listView, 0, R.id.plan_type)); // plan code 2 is shown as VIP 1
        assertEquals("VIP- Deposit", cell(history.listView, 1, R.id.plan_type));
        assertEquals("300", cell(history.listView, 1, R.id.amount));
        assertEquals("COMPLETED", cell(history.listView, 1, R.id.status));
    }

    @Test
    public void withdrawHistoryShowsTheEmptyNoticeThenAWithdrawal() throws Exception {
        String id = TestSupport.loggedInUser();
        // A balance of 500 covers the 150 withdrawal posted below.
        BackendServer.setBalance(id, 500);
        TransactionListFragment history = page(new WithdrawTabsFragment(), TransactionListFragment.class);
        assertTrue(TestSupport.waitFor(() -> history.emptyLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, history.noticeLayout.getVisibility());
        assertEquals("No data found.", history.statusText.getText().toString());

        withdraw(id, "150", "TRXPLANS" + id);
        TestSupport.pull(history.refreshLayout);
        assertTrue(TestSupport.waitFor(() -> history.items.size() == 1));
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
        // The amount gets a Coin suffix, while the method and transaction id appear exactly as
        // posted.
        assertEquals("150 Coin", cell(history.listView, 0, R.id.coin));
        assertEquals("Bkash", cell(history.listView, 0, R.id.methode));
        assertEquals("TRXPLANS" + id, cell(history.listView, 0, R.id.trx_id));
    }

    /** A withdrawal as the withdraw form posts it (wt_money.php). */
    private static void withdraw(String id, String amount, String trx) throws Exception {
        TestSupport.post("wt_money", "id", id, "coustomar_methode", "Bkash", "coustomar_trx_id", trx,
                "phone_number", TestSupport.enc("01700000000"), "coustomar_amount", TestSupport.enc(amount));
    }
}
