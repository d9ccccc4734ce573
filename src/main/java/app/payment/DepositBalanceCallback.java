/*
 * Receives the Volley result of a deposit-balance update for a Deposit_Balance screen. A response
 * whose "status" is "success" schedules a HideNoticeRunnable on that screen after five seconds,
 * and any other status shows the server's "message" as a short toast. A network error shows a
 * fixed toast and logs the error.
 */
package app.payment;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.app.dalvelio.p.Deposit_Balance;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import notice.HideNoticeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DepositBalanceCallback implements Response.Listener<String>, Response.ErrorListener {
    public final Deposit_Balance depositBalance;

    public DepositBalanceCallback(Deposit_Balance deposit_Balance) {
        this.depositBalance = deposit_Balance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int defaultType = Deposit_Balance.defaultType;
        Deposit_Balance deposit_Balance = this.depositBalance;
        // getClass() throws NullPointerException if the screen reference is null, so a missing
        // screen fails before any toast is shown or any parsing starts.
        deposit_Balance.getClass();
        Toast.makeText(deposit_Balance, "Server Problem...", 0).show();
        Log.e("ServerError", error.toString());
    }

    @Override
    public void onResponse(String obj) {
        String str = (String) obj;
        int defaultType = Deposit_Balance.defaultType;
        Deposit_Balance deposit_Balance = this.depositBalance;
        deposit_Balance.getClass();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("status").equals("success")) {
                new Handler().postDelayed(new HideNoticeRunnable(deposit_Balance, 14), 5000L);
            } else {
                // A response with no "message" key throws JSONException, which is only printed, so
                // the user sees nothing.
                Toast.makeText(deposit_Balance, jsonObject.getString("message"), 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
