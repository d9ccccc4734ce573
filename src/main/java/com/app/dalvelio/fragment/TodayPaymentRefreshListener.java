/*
 * On a pull gesture, posts a fresh ApiKeyRequest for today's payments and then stops the refresh
 * spinner. PaymentHistoryCallback on the Today_payment_History owner serves as both the listener
 * and the error listener.
 */
package com.app.dalvelio.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.app.dalvelio.other.ApiKeyRequest;

import app.dalvelio.ui.PaymentHistoryCallback;

/** Pull to refresh on Today_payment_History: asks for today's payments again. */
public final class TodayPaymentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;

    public TodayPaymentRefreshListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        Today_payment_History history = (Today_payment_History) owner;
        Request request = new ApiKeyRequest(Request.Method.POST, "https://app.example/App2/App2/TIAU/New/get_all_today_payment_.php",
                new PaymentHistoryCallback(history), new PaymentHistoryCallback(history), 4);
        Volley.newRequestQueue(history).add(request);
        request.setShouldCache(false);
        // The spinner stops at once, without waiting for the response; the list changes only when
        // the callback runs.
        history.swipeRefresh.setRefreshing(false);
    }
}
