/*
 * Handles two unrelated callbacks, each casting owner to its own screen. onRefresh expects
 * Income_History and onPaymentResult expects Deposit_Balance, so an owner of the other type throws
 * ClassCastException. The payment path mirrors the plan path in ResultCallback, but passes an
 * empty plan code and uses DepositBalanceCallback as both the listener and the error listener.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.Volley;

import com.app.dalvelio.p.Deposit_Balance;
import com.app.dalvelio.setting.Income_History;

import android.content.Context;

import app.dispatch.PaymentWebClient;
import app.payment.DepositBalanceCallback;
import app.payment.UpdateRequest;

/** Callback bound to one screen: the income history's pull to refresh; the deposit gateway's result. */
public final class ActivityCallback implements SwipeRefreshLayout.OnRefreshListener, PaymentWebClient.Callback {
    public final Object owner;

    public ActivityCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        Income_History history = (Income_History) owner;
        history.loadHistory();
        // The spinner stops right after loadHistory is called, not when its data comes back.
        history.swipeRefreshLayout.setRefreshing(false);
    }

    /** Deposit_Balance: a completed payment is recorded by deposit_balance_update.php; an unpaid one records nothing. */
    @Override
    public void onPaymentResult(PaymentWebClient.Result result) {
        if (!result.isPaid()) {
            return;
        }
        Deposit_Balance activity = (Deposit_Balance) owner;
        // user_id falls back to an empty string when it was never stored.
        String userId = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");
        DepositBalanceCallback callback = new DepositBalanceCallback(activity);
        UpdateRequest request = new UpdateRequest(callback, callback, result.phone, result.amount, result.name, result.email,
                result.dateTime, result.status, result.trxId, result.method, result.invoiceId, result.fee, result.chargedAmount,
                "", userId);
        // Caching is off, and the request goes on a new queue made for this activity.
        request.setShouldCache(false);
        Volley.newRequestQueue(activity).add(request);
    }
}
