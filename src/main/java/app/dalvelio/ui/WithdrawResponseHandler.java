/*
 * Handles the reply to the payout check. On a "success" status it stores the returned method and
 * number in Witrow_View's static fields and opens that screen; otherwise it shows the method
 * picker. Unparsable JSON gives a toast, and network failures post an error event.
 */
package app.dalvelio.ui;

import events.ErrorEvent2;
import bus.EventBus;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Intent;
import android.widget.Toast;

import com.app.dalvelio.other.Witrow_View;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseHandler implements Response.Listener, Response.ErrorListener {

	public final WithdrawFragment owner;

	public WithdrawResponseHandler(WithdrawFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		String responseStr = (String) response;
		WithdrawFragment owner = this.owner;

		try {
			JSONObject j = new JSONObject(responseStr);

			// Case-insensitive match; a missing status reads as empty and so falls through to the
			// picker.
			if ("success".equalsIgnoreCase(j.optString("status"))) {
				String Withrow_number = j.optString("Withrow_number");
                Witrow_View.savedMethod = j.optString("Withrow_methode");

                // The statics are set before startActivity so the new screen can read them.
                Witrow_View.savedAccount = Withrow_number;
				owner.startActivity(new Intent(owner.requireActivity(), Witrow_View.class));
			} else {
				owner.showMethodPicker();
			}
		} catch (JSONException j) {
			j.printStackTrace();
			Toast.makeText(owner.requireActivity(), "Parsing error", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
        EventBus.post(new ErrorEvent2(29));
	}
}
