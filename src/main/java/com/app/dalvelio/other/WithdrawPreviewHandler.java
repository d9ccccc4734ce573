/*
 * Handles the preview reply for a withdrawal from Witrow_View. On status "success" it shows a
 * confirmation dialog with the server's final_amount. Its positive button hands the same method,
 * number, amount and transaction id to WithdrawConfirmListener. Any other status, or a body that
 * is not JSON, shows the activity's error panel with a message.
 */
package com.app.dalvelio.other;

import android.app.AlertDialog;
import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the withdrawal preview response of Witrow_View.
public final class WithdrawPreviewHandler implements com.android.volley.Response.Listener<String> {

    /**
     * The fields are stored as Object and cast back in onResponse. activity must be a Witrow_View
     * and the three args must be Strings, as WitrowClickListener passes them.
     */
    public final Object activity;
    /**
     * Holds the payment method, which is forwarded as the method argument of
     * WithdrawConfirmListener.
     */
    public final String tag;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public WithdrawPreviewHandler(Object activity, String tag, Object firstArg, Object secondArg, Object thirdArg) {
        this.activity = activity;
        this.tag = tag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void onResponse(String response) {
        String phone = (String) firstArg;
        String amount = (String) secondArg;
        String trxId = (String) thirdArg;
        String responseStr = (String) response;
        Witrow_View activity2 = (Witrow_View) activity;
        try {
            JSONObject jsonResponse = new JSONObject(responseStr);

            // optString returns an empty string for a missing key instead of throwing, so only a
            // body that is not JSON at all reaches the catch.
            String status = jsonResponse.optString("status");
            String message = jsonResponse.optString("message");
            String finalAmount = jsonResponse.optString("final_amount");

            // The comparison ignores case, so "SUCCESS" also counts as success.
            if ("success".equalsIgnoreCase(status)) {
                // The message joins two string resources around finalAmount. The negative button
                // has no listener and only closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(activity2)
                        .setTitle(2131951710)
                        .setMessage(activity2.getString(2131952027) + finalAmount + activity2.getString(2131951652))
                        .setPositiveButton(2131952021, new WithdrawConfirmListener(activity2, tag, phone, amount, trxId))
                        .setNegativeButton(2131951681, null).create();
                dialog.show();
                // The buttons are recolored after show, because getButton returns them only once
                // the dialog is shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            } else {
                activity2.showErrorPanel();
                // If the server sent no message, optString yields an empty string and the panel
                // text is blank.
                activity2.errorText.setText(message);
            }

        } catch (JSONException e) {
            activity2.showErrorPanel();
            activity2.errorText.setText("\u26a0\ufe0f Server response error. Please try again.");
        }
    }
}
