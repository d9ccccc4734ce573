/*
 * Receives the outcome of a Volley string request for Income_History and writes the results
 * straight into that activity's fields. On a success status it rebuilds the records list from the
 * data array, one map of four string fields per entry, refreshes the adapter and swaps the empty
 * layout for the list. Any other status shows the empty layout plus a notice banner that a posted
 * runnable hides later; network and JSON failures are logged and reported with a short toast.
 */
package app.ui.setting;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.dalvelio.R;
import com.app.dalvelio.setting.Income_History;

import java.util.HashMap;

import notice.HideNoticeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IncomeHistoryCallback implements Response.Listener, Response.ErrorListener {
    public final Income_History incomeHistory;

    public IncomeHistoryCallback(Income_History income_History) {
        this.incomeHistory=income_History;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int i = Income_History.defaultFlag;
        Income_History income_History = this.incomeHistory;
        income_History.getClass();
        volleyError.printStackTrace();
        String strX = "Error: " + volleyError.toString();
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            StringBuilder sbX = new StringBuilder(strX).append(" Status Code: ");
            sbX.append(networkResponse.statusCode);
            strX = sbX.toString();
            StringBuilder sbX2 = new StringBuilder(strX).append(" Response Data: ");
            // Status code and body are appended only when a response exists, since failures such
            // as timeouts carry none; the body is decoded with the platform default charset.
            sbX2.append(new String(networkResponse.data));
            strX = sbX2.toString();
        }
        Log.e("VolleyError", strX);
        Toast.makeText(income_History, "Connection error. Please try again.", 0).show();
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The cast expects the request to deliver a String; any other type throws
        // ClassCastException, which is not caught.
        String str = (String) obj;
        int i = Income_History.defaultFlag;
        Income_History income_History = this.incomeHistory;
        income_History.getClass();
        Log.d("ServerResponse22", str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getString throws JSONException when status is missing, which lands in the catch
            // below.
            String string = jSONObject.getString("status");
            if (string.equals("success")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // Clearing first makes each successful response replace the rows rather than
                // append to them.
                income_History.records.clear();
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                    HashMap map = new HashMap();
                    // All four keys are required; a missing one throws JSONException, leaving the
                    // rows read so far in the list and the adapter not notified.
                    map.put("User_ID", jSONObject2.getString("User_ID"));
                    map.put("Work_coin", jSONObject2.getString("Work_coin"));
                    map.put("Work_name", jSONObject2.getString("Work_name"));
                    map.put("Date_Time", jSONObject2.getString("Date_Time"));
                    income_History.records.add(map);
                }
                BaseAdapter baseAdapter = income_History.adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                } else {
                    Log.e("AdapterError", "myAdapter is null");
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the list replaces the empty layout.
                income_History.emptyLayout.setVisibility(8);
                income_History.listView.setVisibility(0);
                return;
            }
            String string2 = jSONObject.getString("message");
            Log.e("ServerError", "Status: " + string + ", Message: " + string2);
            income_History.emptyLayout.setVisibility(View.VISIBLE);
            income_History.listView.setVisibility(View.GONE);
            // The banner slides in only when hidden, so a repeated failure while it shows neither
            // restarts the animation nor posts a second hide runnable.
            if (income_History.loadingLayout.getVisibility() != View.VISIBLE) {
                income_History.loadingLayout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(income_History, R.anim.banner_slide_in);
                income_History.loadingLayout.startAnimation(animation);
                // The hide runnable runs after three seconds on the activity's handler.
                income_History.handler.postDelayed(new HideNoticeRunnable(income_History, 17), 3000L);}
            // Set on every non-success response, whether or not the banner was already showing.
            income_History.emptyText.setText("No Tranjection Yet.");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("JSONException", "Unexpected response format: " + str);
            Toast.makeText(income_History, "Unexpected response format.", 0).show();
        }
    }
}
