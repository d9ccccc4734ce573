package com.app.dalvelio.other;

import api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

// Request for the withdrawal preview.
public final class WithdrawPreviewRequest extends k1.g {

    public final String phone;
    public final String amount;
    public final String method;
    public final String userId;

    public WithdrawPreviewRequest(WithdrawPreviewHandler handler, WitrowErrorListener errorListener, String phone, String amount, String method, String userId) {
        super(1, errorListener, handler, "https://dalvelio.com/App2/App2/TIAU/preview_withdrawal.php");
        this.phone = phone;
        this.amount = amount;
        this.method = method;
        this.userId = userId;
    }

    @Override
    public final Map i() {
        Map data = new HashMap();
        data.put("phone_number", phone);
        data.put("coustomar_amount", amount);
        data.put("coustomar_methode", method);
        data.put("id", userId);
        data.put("api_key", ApiConfig.apiKey);

        return data;
    }
}
