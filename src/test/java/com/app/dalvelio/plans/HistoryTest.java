package com.app.dalvelio.plans;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.TabsFragment;
import app.dalvelio.ui.TabsFragment2;
import app.dalvelio.ui.TransactionListFragment;
import app.dispatch.PaymentWebClient;

import backend.BackendServer;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.p.Deposit_Balance;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31 plan/deposit history and J32 withdraw history: empty notice, then rows after pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Shows a tabs screen as the bottom navigation does and returns its page of the given type. */
    private static <T extends Fragment> T page(Fragment tabs, Class<T> type) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        shadowOf(getMainLooper()).idle();
        return type.cast(tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The pull-to-refresh gesture's effect: the layout calls its listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static String cell(ListView list, int id) {
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void planHistoryShowsTheEmptyNoticeThenARecordedDeposit() throws Exception {
        String id = TestSupport.loggedInUser();
        RefreshListFragment history = page(new TabsFragment(), RefreshListFragment.class);
        assertTrue(TestSupport.waitFor(() -> history.emptyStateLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, history.noticeLayout.getVisibility());
        assertEquals("No data found.", history.statusText.getText().toString());

        Robolectric.buildActivity(Deposit_Balance.class).setup();
        PaymentWebClient.reportPaidForTest("300");
        assertTrue(TestSupport.waitFor(() -> BackendServer.depositBalance(id) == 300));
        pull(history.swipeRefresh);
        assertTrue(TestSupport.waitFor(() -> history.items.size() == 1));
        assertEquals(View.GONE, history.emptyStateLayout.getVisibility());
        assertEquals("VIP- Deposit", cell(history.listView, R.id.plan_type));
        assertEquals("300", cell(history.listView, R.id.amount));
        assertEquals("COMPLETED", cell(history.listView, R.id.status));
    }

    @Test
    public void withdrawHistoryShowsTheEmptyNoticeThenAWithdrawal() throws Exception {
        String id = TestSupport.loggedInUser();
        BackendServer.setBalance(id, 500);
        TransactionListFragment history = page(new TabsFragment2(), TransactionListFragment.class);
        assertTrue(TestSupport.waitFor(() -> history.emptyLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, history.noticeLayout.getVisibility());
        assertEquals("No data found.", history.statusText.getText().toString());

        withdraw(id, "150", "TRXPLANS" + id);
        pull(history.refreshLayout);
        assertTrue(TestSupport.waitFor(() -> history.items.size() == 1));
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
        assertEquals("150 Coin", cell(history.listView, R.id.coin));
        assertEquals("Bkash", cell(history.listView, R.id.methode));
        assertEquals("TRXPLANS" + id, cell(history.listView, R.id.trx_id));
    }

    /** A withdrawal as the withdraw form posts it (wt_money.php). */
    private static void withdraw(String id, String amount, String trx) throws Exception {
        String form = "api_key=dalvelio-local-api-key&id=" + id + "&coustomar_methode=Bkash&coustomar_trx_id=" + trx
                + "&phone_number=" + encoded("01700000000") + "&coustomar_amount=" + encoded(amount);
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/App2/App2/TIAU/wt_money.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }

    private static String encoded(String value) {
        return URLEncoder.encode(Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }
}
