/*
 * One StringRequest type for two server actions, chosen by the constructor. The
 * OrderResponseListener constructor sets mode 1 and the work point URL, and the TaggedCallback
 * constructor sets mode 0 and the money withdrawal URL. The five string fields are generic slots
 * whose meaning depends on the mode, and getParams maps them to different form keys.
 */
package com.app.dalvelio.other;

import config.ApiConfig;
import app.dispatch.TaggedCallback;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

// Request for the withdrawal itself (mode 0) or for adding work points (mode 1).
public final class WithdrawRequest extends StringRequest {
    public final int mode;
    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;
    public final String userId;

    /**
     * Mode 1: primary is User_ID, secondary and tertiary are the point and column names,
     * quaternary is Work_id, and userId is sent as Work_Type.
     */
    public WithdrawRequest(OrderResponseListener listener, OrderResponseListener errorListener, String primary, String secondary, String tertiary, String quaternary, String userId) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/padd2.php", listener, errorListener);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.userId = userId;
        this.mode = 1;
    }

    /**
     * Mode 0, used by WithdrawConfirmListener: primary and secondary are the encoded number and
     * amount, tertiary is the method, and quaternary is the transaction id.
     */
    public WithdrawRequest(TaggedCallback listener, WitrowErrorListener errorListener, String primary, String secondary, String tertiary, String quaternary, String userId) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/wt_money.php", listener, errorListener);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.userId = userId;
        this.mode = 0;
    }

    @Override
    public final Map getParams() {
        // Any mode other than 0 takes the default branch.
        switch (mode) {
            case 0:
            {
                Map data = new HashMap();
                data.put("phone_number", primary);
                data.put("coustomar_amount", secondary);
                data.put("coustomar_methode", tertiary);
                data.put("coustomar_trx_id", quaternary);
                data.put("id", userId);
                data.put("api_key", ApiConfig.apiKey);

                return data;
            }

            default:
            {
                Map data = new HashMap();
                data.put("User_ID", primary);
                data.put("Point_colome_name", secondary);
                data.put("Colome_name", tertiary);
                data.put("Work_id", quaternary);
                // In this branch the field named userId is sent under Work_Type, not as an id.
                data.put("Work_Type", userId);
                data.put("api_key", ApiConfig.apiKey);

                return data;
            }

        }
    }
}
