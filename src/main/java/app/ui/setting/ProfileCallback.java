/*
 * Handles the Volley reply to Profile_setting's string request and parses the JSON into that
 * activity's items list. With a success status and a data array, each element becomes a map of id
 * and two name fields, and the refresh is handed to the UI thread through ActivityRunnable. Other
 * statuses, a missing array or malformed JSON end in a toast; kind only chooses between two error
 * responses.
 */
package app.ui.setting;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.dalvelio.setting.Profile_setting;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import runnables.ActivityRunnable;

public final class ProfileCallback implements Response.Listener, Response.ErrorListener {
    public final Profile_setting profileSetting;
    public final int kind;
    public ProfileCallback(Profile_setting profile_setting, int i) {
        this.kind = i;
        this.profileSetting = profile_setting;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 1 logs the error and shows a short connection toast; any other value shows a long
        // generic toast without logging.
        switch (this.kind) {
            case 1:
                String str = Profile_setting.userName;
                Profile_setting profile_setting = this.profileSetting;
                profile_setting.getClass();
                volleyError.printStackTrace();
                String strX = "Error: " + volleyError.toString();
                Log.e("VolleyError", strX);
                Toast.makeText(profile_setting, "Connection error. Please try again.", 0).show();
                break;
            default:
                String str2 = Profile_setting.userName;
                Profile_setting profile_setting2 = this.profileSetting;
                profile_setting2.getClass();
                Toast.makeText(profile_setting2, "Error in API call", 1).show();
                break;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        String str1 = Profile_setting.userName;
        Profile_setting profile_setting = this.profileSetting;
        profile_setting.getClass();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optString returns "" when status is absent, so a missing status counts as failure
            // and shows the message field or the fallback text.
            if (!"success".equals(jSONObject.optString("status"))) {
                Toast.makeText(profile_setting, jSONObject.optString("message", "Unknown error occurred"), 0).show();
                return;
            }
            // optJSONArray returns null when data is missing or not an array, which leads to the
            // no-data toast and leaves items unchanged.
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("data");
            if (jSONArrayOptJSONArray != null) {
                profile_setting.items.clear();
                for (int i2 = 0; i2 < jSONArrayOptJSONArray.length(); i2++) {
                    JSONObject jSONObject2 = jSONArrayOptJSONArray.getJSONObject(i2);
                    HashMap map = new HashMap();
                    // optString yields "" for missing keys, so such elements still become rows;
                    // getJSONObject throws if an element is not an object.
                    map.put("id", jSONObject2.optString("id"));
                    map.put("Frist_name", jSONObject2.optString("Frist_name"));
                    map.put("Last_name", jSONObject2.optString("Last_name"));
                    profile_setting.items.add(map);
                }
                // items is fully filled on this thread before the runnable is posted, so the
                // runnable sees the complete list.
                profile_setting.runOnUiThread(new ActivityRunnable(profile_setting, 4));
                return;
            }
            Toast.makeText(profile_setting, "No data available for the provided referral code.", 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(profile_setting, "Unexpected response format.", 0).show();
        }
    }
}
