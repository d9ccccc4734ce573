/*
 * Handles the positive button of the withdrawal confirmation dialog. It reads user_id, encodes the
 * account number and amount with ApiConfig.encode, and queues a mode-0 WithdrawRequest carrying
 * the method and transaction id from the preview step. Success goes to a TaggedCallback built with
 * code 6 and the plain amount, and failure goes to WitrowErrorListener mode 1.
 */
package com.app.dalvelio.other;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import config.ApiConfig;
import app.dispatch.TaggedCallback;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

// Sends the withdrawal request once the user confirms it.
public final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    public final Witrow_View activity;
    public final String method;
    public final String number;
    public final String amount;
    public final String trxId;

    public WithdrawConfirmListener(Witrow_View activity, String method, String number, String amount, String trxId) {
        this.activity = activity;
        this.method = method;
        this.number = number;
        this.amount = amount;
        this.trxId = trxId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Witrow_View witrowView = activity;
        SharedPreferences sharedPreferences = witrowView.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("user_id", "");
        String encodedNumber;
        String encodedAmount;
        try {
            encodedNumber = ApiConfig.encode(number);
            encodedAmount = ApiConfig.encode(amount);
        } catch (Exception e) {
            // An encoding failure is rethrown unchecked, so no request is sent and the exception
            // leaves the click handler.
            throw new RuntimeException(e);
        }
        // The TaggedCallback receives the unencoded amount, while the request body receives the
        // encoded one.
        Request<String> request = new WithdrawRequest(new TaggedCallback(witrowView, 6, amount), new WitrowErrorListener(witrowView, 1), encodedNumber, encodedAmount, method, trxId, id);

        Volley.newRequestQueue(witrowView).add(request);
        request.setShouldCache(false);
    }
}
