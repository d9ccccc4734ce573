/*
 * Builds Volley form POST requests for several server actions. Each constructor picks the URL, the
 * listeners and a variant number, and stores up to three values. getParams later turns those
 * values into the form fields for that variant. The Quiz, Scratch and variant 3 constructors share
 * one URL and one field layout and differ only in their column names. Plan upgrade, detail
 * submission and login each have their own URL and keys. Every variant sends ApiConfig.apiKey, and
 * login also passes phone and password through ApiConfig.encode.
 */
package com.app.dalvelio.other;

import android.widget.Toast;

import config.ApiConfig;
import app.dalvelio.ui.ErrorCallback;
import app.dalvelio.ui.ResponseCallback;
import app.dalvelio.ui.ResponseCallback2;

import com.app.dalvelio.log_sign.Login;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

// Form POST request; the parameters sent depend on the constructor used.
public final class ApiPostRequest extends StringRequest {
    /**
     * Selects the branch in getParams. The Quiz and Scratch constructors set 0 and 1, the callback
     * constructors set 2 to 4, and the login constructor sets 5, which falls to the default
     * branch.
     */
    public final int variant;
    /**
     * Typed as Object because the login constructor stores the Login activity here, and it is used
     * only to show a toast. Every other variant holds a String, which getParams casts back.
     */
    public final Object tertiary;

    public final String primary;
    public final String secondary;

    /**
     * Quiz point award: only the user id varies. getParams sends it as User_ID together with the
     * fixed names "Quiz_Task_Point" and "Quiz_Task".
     */
    public ApiPostRequest(QuizResponseListener listener, QuizResponseListener errorListener, String primary) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/pad.php", listener, errorListener);
        this.primary = primary;
        this.secondary = "Quiz_Task_Point";
        this.tertiary = "Quiz_Task";
        this.variant = 0;
    }

    /**
     * Same URL and fields as the Quiz constructor, but with the Scratch column names.
     */
    public ApiPostRequest(ScratchResponseListener listener, ScratchResponseListener errorListener, String primary) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/pad.php", listener, errorListener);
        this.primary = primary;
        this.secondary = "Scratch_Task_Point";
        this.tertiary = "Scratch_Task";
        this.variant = 1;
    }

    public ApiPostRequest(ResponseCallback responseCallback, ErrorCallback errorCallback, String primary, String secondary, String tertiary) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/plan_upgrad_with_deposit_balance.php", responseCallback, errorCallback);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.variant = 2;
    }

    /**
     * Same URL and field layout as variants 0 and 1, but the caller supplies both column names.
     */
    public ApiPostRequest(ResponseCallback2 listener, ResponseCallback2 errorListener, String primary, String secondary, String tertiary) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/pad.php", listener, errorListener);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.variant = 3;
    }

    public ApiPostRequest(app.dispatch.TaggedCallback listener, ErrorCallback errorCallback, String primary, String secondary, String tertiary) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/add_details_withrow.php", listener, errorCallback);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.variant = 4;
    }

    /**
     * The activity is kept only so that getParams can report an encoding failure on screen.
     */
    public ApiPostRequest(Login activity, app.auth.listeners.LoginResultListener listener, refresh.RefreshOrErrorListener errorListener, String primary, String secondary) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/login.php", listener, errorListener);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = activity;
        this.variant = 5;
    }

    @Override
    public final Map getParams() {
        // Variants 0, 1 and 3 build identical maps and differ only in the values their
        // constructors stored.
        switch (variant) {
            case 0:
            {
                Map data = new HashMap();
                data.put("User_ID", primary);
                data.put("Point_colome_name", secondary);
                data.put("Colome_name", (String) tertiary);
                data.put("api_key", ApiConfig.apiKey);

                return data;
            }

            case 1:
            {
                Map data = new HashMap();
                data.put("User_ID", primary);
                data.put("Point_colome_name", secondary);
                data.put("Colome_name", (String) tertiary);
                data.put("api_key", ApiConfig.apiKey);

                return data;
            }

            // Upgrade fields: primary is the amount, secondary the plan and tertiary the id. For
            // example, ("500", "Gold", "42") becomes coustomar_amount=500, Plan=Gold, id=42.
            case 2:
            {
                Map data = new HashMap();
                data.put("coustomar_amount", primary);
                data.put("Plan", secondary);
                data.put("id", (String) tertiary);
                data.put("api_key", ApiConfig.apiKey);

                return data;
            }

            case 3:
            {
                Map data = new HashMap();
                data.put("User_ID", primary);
                data.put("Point_colome_name", secondary);
                data.put("Colome_name", (String) tertiary);
                data.put("api_key", ApiConfig.apiKey);

                return data;
            }

            case 4:
            {
                Map data = new HashMap();
                data.put("Details_", primary);
                data.put("coustomar_methode", secondary);
                data.put("id", (String) tertiary);
                data.put("api_key", ApiConfig.apiKey);

                return data;
            }

            // Reached for variant 5, the login constructor. The credentials are encoded before
            // sending, while the key is sent as it is.
            default:
            {
                Map params = new HashMap();
                params.put("api_key", ApiConfig.apiKey);
                // If either encode call throws, a toast is shown on the stored Login activity and
                // null is returned instead of a map. No partly filled params leave this method.
                try {
                    params.put("phone", ApiConfig.encode(primary));
                    params.put("password", ApiConfig.encode(secondary));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(((Login) tertiary), "Something Wrong...", Toast.LENGTH_SHORT).show();
                    return null;
                }
                return params;
            }

        }
    }
}
