/*
 * Acts on the payment web client's result for a plan purchase. When the payment is paid, it builds
 * an UpdateRequest from the result's fields, the VIP plan code and the stored user id, and queues
 * it. PaymentCallback on the owning Payment screen serves as both the success and the error
 * listener, and owner must be a Payment activity.
 */
package callback;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import com.app.dalvelio.p.Payment;

import app.dispatch.PaymentWebClient;
import app.payment.PaymentCallback;
import app.payment.UpdateRequest;

/** The plan payment gateway's result: a completed payment is recorded by plan_upgrad.php; an unpaid one records nothing. */
public final class ResultCallback implements PaymentWebClient.Callback {
    public final Object owner;

    public ResultCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onPaymentResult(PaymentWebClient.Result result) {
        if (!result.isPaid()) {
            return;
        }
        Payment activity = (Payment) owner;
        // A missing user_id is sent as an empty string; it does not stop the request.
        String userId = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");
        PaymentCallback callback = new PaymentCallback(activity);
        // The plan is the one chosen on the VIP screen (Payment.currency holds its code).
        UpdateRequest request = new UpdateRequest(callback, callback, result.phone, result.amount, result.name, result.email,
                result.dateTime, result.status, result.trxId, result.method, result.invoiceId, result.fee, result.chargedAmount,
                Payment.currency, userId);
        // Caching is off, so the response is never served from Volley's cache.
        request.setShouldCache(false);
        // A new request queue is made on the activity for each result.
        Volley.newRequestQueue(activity).add(request);
    }
}
