package app.payment;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.app.dalvelio.p.Payment;

import j1.j;
import j1.k;
import j1.l_2;

import util.HideNoticeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCallback implements k, j {
    public final Payment payment;

    public PaymentCallback(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void g(l_2 error) {
        String amount = Payment.amount;
        Payment payment = this.payment;
        payment.getClass();
        Toast.makeText(payment, "Server Problem...", 0).show();
        Log.e("ServerError", error.toString());
    }

    @Override
    public void f(Object obj) {
        String str = (String) obj;
        String amount = Payment.amount;
        Payment payment = this.payment;
        payment.getClass();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("status").equals("success")) {
                new Handler().postDelayed(new HideNoticeRunnable(payment, 15), 5000L);
            } else {
                Toast.makeText(payment, jsonObject.getString("message"), 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
