/*
 * Handles a JSON reply for the login screen. On status "success" it reads data.id and
 * data.Telegram, then binds versionText to an ActionClickListener in mode 3 that carries the
 * Telegram value. Any other status is ignored. Parse failures and network errors only show a
 * "Something Wrong..." toast.
 */
package app.auth.listeners;

import android.widget.Toast;

import app.messaging.ui.ActionClickListener;

import com.app.dalvelio.log_sign.Login;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final Login activity;

    public LoginResponseListener(Login activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        final String jsonResponse = (String) response;
        int DEFAULT_STATE = Login.DEFAULT_STATE;
        Login activity = this.activity;

        try {
            JSONObject obj = new JSONObject(jsonResponse);
            String status = obj.getString("status");

            if (status.equals("success")) {
                JSONObject data = obj.getJSONObject("data");
                // getString throws if id or Telegram is absent, so the click listener is set only
                // when both keys are present.
                data.getString("id");
                String telegramUrl = data.getString("Telegram");
                // Each success reply replaces any click listener that versionText had before.
                activity.versionText.setOnClickListener(new ActionClickListener(activity, 3, telegramUrl));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int DEFAULT_STATE = Login.DEFAULT_STATE;
        Login activity = this.activity;
        error.printStackTrace();
        error.toString();
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            new String(networkResponse.data);
        }
        // A network error leaves versionText's current click listener as it was.
        Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
    }
}
