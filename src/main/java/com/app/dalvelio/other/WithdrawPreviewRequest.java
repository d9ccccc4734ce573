/*
 * Form POST that asks the server for a withdrawal preview. It sends the encoded phone and amount
 * with the method, user id and API key. The reply goes to WithdrawPreviewHandler and errors go to
 * WitrowErrorListener.
 */
package com.app.dalvelio.other;

import config.ApiConfig;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

// Request for the withdrawal preview.
public final class WithdrawPreviewRequest extends StringRequest {

    public final String phone;
    public final String amount;
    public final String method;
    public final String userId;

    public WithdrawPreviewRequest(WithdrawPreviewHandler handler, WitrowErrorListener errorListener, String phone, String amount, String method, String userId) {
        super(Request.Method.POST, "https://dalvelio.com/App2/App2/TIAU/preview_withdrawal.php", handler, errorListener);
        this.phone = phone;
        this.amount = amount;
        this.method = method;
        this.userId = userId;
    }

    @Override
    public final Map getParams() {
        // A new map is built from the fields on each call. Phone and amount are sent as received,
        // already encoded by WitrowClickListener.
        Map data = new HashMap();
        data.put("phone_number", phone);
        data.put("coustomar_amount", amount);
        data.put("coustomar_methode", method);
        data.put("id", userId);
        data.put("api_key", ApiConfig.apiKey);

        return data;
    }
}
