/*
 * Parses the login answer as JSON; on status success it saves the account fields in the my_prefs
 * preferences and shows the message through Login's email banner, otherwise through its password
 * banner. Unreadable JSON or a missing field ends in a short toast.
 */
package app.auth.listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import com.app.dalvelio.log_sign.Login;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to the login request: a success stores the account and moves on, a refusal shows why. */
public final class LoginResultListener implements Response.Listener<String> {
    public final Object owner;

    public LoginResultListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        // owner must be a Login; any other object fails this cast.
        Login login = (Login) owner;
        try {
            JSONObject obj = new JSONObject(response);
            // message is read before status, so an answer without it is treated as unreadable,
            // even on success.
            String message = obj.getString("message");
            if (obj.getString("status").equals("success")) {
                JSONObject data = obj.getJSONObject("data");
                // apply() updates the preferences in memory at once and writes them to disk in the
                // background; the key spellings must match what other code reads, such as user_id.
                login.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
                        .putString("user_id", data.getString("id"))
                        .putString("Frist_name", data.getString("Frist_name"))
                        .putString("Last_name", data.getString("Last_name"))
                        .putString("Email_address", data.getString("Email_address"))
                        .putString("reffer", data.getString("Reffer_code"))
                        .apply();
                login.emailError.setText(message);
                // Shows the success banner; 3 s later MainActivity opens.
                Login.showEmailError(login);
            } else {
                login.passwordError.setText(message);
                Login.showPasswordError(login);
            }
        } catch (JSONException e) {
            Toast.makeText(login, "Something Wrong...", Toast.LENGTH_SHORT).show();
        }
    }
}
