/*
 * Handles the Volley result of a plan upgrade for a Payment screen, in the same way as the deposit
 * callback. A "success" status posts HideNoticeRunnable with 15 after 5000 ms, and any other
 * status toasts the server's "message". A Volley error toasts a fixed text and logs it under
 * "ServerError".
 */
package app.payment;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.app.dalvelio.p.Payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import notice.HideNoticeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCallback implements Response.Listener<String>, Response.ErrorListener {
    public final Payment payment;

    public PaymentCallback(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String amount = Payment.amount;
        Payment payment = this.payment;
        payment.getClass();
        Toast.makeText(payment, "Server Problem...", 0).show();
        Log.e("ServerError", error.toString());
    }

    @Override
    public void onResponse(String obj) {
        String str = (String) obj;
        String amount = Payment.amount;
        Payment payment = this.payment;
        payment.getClass();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("status").equals("success")) {
                // new Handler() binds to the calling thread's Looper, which for Volley's default
                // delivery is the main thread, so the runnable runs on the UI thread.
                new Handler().postDelayed(new HideNoticeRunnable(payment, 15), 5000L);
            } else {
                Toast.makeText(payment, jsonObject.getString("message"), 0).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing "status" key ends up here and is only printed; no toast
            // is shown.
            e.printStackTrace();
        }
    }
}
