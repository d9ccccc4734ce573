/*
 * Reads the plan's Amount_to_Paid from a success answer and compares it with the balance it was
 * given, then either toasts insufficient_balance or passes price and plan to VipFragment. A
 * non-success answer does nothing, and unreadable JSON is only logged.
 */
package app.dispatch;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import app.dalvelio.ui.VipFragment;

import com.app.dalvelio.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pay a plan from the balance: receives the plan's details, refuses when the balance is below the plan's
 * price, otherwise sends the upgrade (plan_upgrad_with_deposit_balance.php) through VipFragment.
 */
public final class PlanPurchaseCallback implements Response.Listener<String> {
    public final VipFragment owner;
    public final String balance;
    public final String plan;

    /** The caller passes the balance case, 5; the tag is not read. */
    public PlanPurchaseCallback(VipFragment owner, String balance, String plan, int tag) {
        this.owner = owner;
        this.balance = balance;
        this.plan = plan;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (!json.getString("status").equals("success")) {
                return;
            }
            String price = json.getJSONObject("data").getString("Amount_to_Paid");
            // Equal amounts go ahead: a balance of 25.50 against a price of 30 is refused, a
            // balance of 30 against 30 goes on.
            if (toAmount(balance) < toAmount(price)) {
                Toast.makeText(owner.requireActivity(), R.string.insufficient_balance, Toast.LENGTH_SHORT).show();
                return;
            }
            // submitEncryptedRequest sends its first value as coustomar_amount and its second as Plan.
            owner.submitEncryptedRequest(price, plan);
        } catch (JSONException e) {
            Log.e("PlanPurchaseCallback", "plan details unreadable", e);
        }
    }

    /**
     * Surrounding blanks are ignored and text that is not a number counts as 0, so an unreadable
     * balance refuses any positive price, and an unreadable price lets any nonnegative balance
     * through.
     */
    private static double toAmount(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
