package app.ui;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.app.dalvelio.MainActivity;

import app.messaging.ui.ActionClickListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateCheckListener implements Response.Listener<String>, Response.ErrorListener {
    public final int action;
    public final MainActivity activity;
    public UpdateCheckListener(MainActivity activity, int action) {
        this.action = action;
        this.activity =  activity;
    }
    /**
     * Expects a JSON string. Bad JSON or any missing key jumps to the catch, which shows a toast
     * and wires no button.
     */
    @Override
    public void onResponse(String str) {
        String dataStr = (String) str;
        MainActivity mainActivity = this.activity;
        try {
            JSONObject response = new JSONObject(dataStr);
            if (response.getString("status").equals("success")) {
                response = response.getJSONObject("data");
                // The result is unused, but a missing id still throws and stops the rest.
                response.getString("id");
                int newVersionCode = response.getInt("App_Update_Version");
                String downloadUrl = response.getString("Download_Url");
                try {
                    // Shows the update banner when the installed build is older
                    if (mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionCode < newVersionCode) {
                        mainActivity.rootLayout.setVisibility(8);
                        mainActivity.bannerLayout.setVisibility(0);
                    }
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                // The button is wired after any success status, even when the installed build is
                // current.
                mainActivity.actionButton.setOnClickListener(new ActionClickListener(mainActivity, 1, downloadUrl));
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Toast.makeText(mainActivity, "Something Wrong...", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Action 1 logs the error before its toast; every other value only shows a generic toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 1:
                error.printStackTrace();
                error.toString();
                if (error.networkResponse != null) {
                    String errorString = new String(error.networkResponse.data);
                }
                Toast.makeText(mainActivity, "Something Wrong...", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(mainActivity, "Error fetching data.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
