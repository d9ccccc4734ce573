/*
 * Takes the payment history reply for Today_payment_History as a raw string and parses it as JSON.
 * On status success it replaces the screen's payments list with one map per item, holding its id
 * and Imageurl, then refreshes the adapter if one is set. Any other status hides the payment grid.
 * Malformed JSON or a network error is only logged and shown as a short toast.
 */
package app.dalvelio.ui;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.app.dalvelio.fragment.Today_payment_History;

import java.util.ArrayList;
import java.util.HashMap;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentHistoryCallback implements Response.Listener, Response.ErrorListener {
    public final Today_payment_History history;

    public PaymentHistoryCallback(Today_payment_History paymentHistory) {
        this.history = paymentHistory;
    }

    @Override
    public void onResponse(Object obj) {
        Today_payment_History paymentHistory = history;
        int i = Today_payment_History.FIRST_PAGE;
        try {
            JSONObject response = new JSONObject((String) obj);
            if (response.getString("status").equals("success")) {
                JSONArray data = response.getJSONArray("data");
                ArrayList<HashMap<String, String>> list = paymentHistory.payments;
                // Clearing first makes each reply replace the list rather than add to it; an empty
                // data array leaves the list empty.
                list.clear();
                for (int index = 0; index < data.length(); index++) {
                    JSONObject item = data.getJSONObject(index);
                    HashMap row = new HashMap();
                    row.put("id", item.getString("id"));
                    row.put("Imageurl", item.getString("Imageurl"));
                    list.add(row);
                }
                BaseAdapter adapter = paymentHistory.paymentAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // 8 is View.GONE, so the grid disappears from the layout.
                paymentHistory.paymentGrid.setVisibility(8);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The history screen itself serves as the toast's Context, and 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(paymentHistory, "Unexpected response format.", 0).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        Today_payment_History paymentHistory = history;
        int i = Today_payment_History.FIRST_PAGE;
        errorResponse.printStackTrace();
        Toast.makeText(paymentHistory, "Connection error. Please try again.", 0).show();
    }
}
