package app.auth.listeners;

import android.widget.Toast;

import app.messaging.ui.ActionClickListener;

import com.app.dalvelio.log_sign.Login;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements j1.k, j1.j {
    public final Login activity;

    public LoginResponseListener(Login activity) {
        this.activity = activity;
    }

    @Override
    public void f(Object response) {
        final String jsonResponse = (String) response;
        int DEFAULT_STATE = Login.DEFAULT_STATE;
        Login activity = this.activity;

        try {
            JSONObject obj = new JSONObject(jsonResponse);
            String status = obj.getString("status");

            if (status.equals("success")) {
                JSONObject data = obj.getJSONObject("data");
                data.getString("id");
                String telegramUrl = data.getString("Telegram");
                activity.versionText.setOnClickListener(new ActionClickListener(activity, 3, telegramUrl));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void g(j1.l_2 error) {
        int DEFAULT_STATE = Login.DEFAULT_STATE;
        Login activity = this.activity;
        error.printStackTrace();
        error.toString();
        j1.g networkResponse = error.t;
        if (networkResponse != null) {
            new String(networkResponse.b);
        }
        Toast.makeText(activity, "Something Wrong...", Toast.LENGTH_SHORT).show();
    }
}
