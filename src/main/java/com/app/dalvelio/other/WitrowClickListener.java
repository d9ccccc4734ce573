/*
 * Handles two Witrow_View buttons. Mode 0 acts as the back button. Any other mode starts a
 * withdrawal preview: it generates a transaction id, reads the method and account from
 * Witrow_View's static fields and user_id from preferences, and encodes the number and amount. It
 * then queues a WithdrawPreviewRequest whose handler keeps the plain values for the later
 * confirmation.
 */
package com.app.dalvelio.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import config.ApiConfig;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.Random;

// Click listener for the back button and the withdrawal preview button.
public final class WitrowClickListener implements View.OnClickListener {

    public final int mode;
    public final Witrow_View view;
    public WitrowClickListener(Witrow_View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
            {
                view.onBackPressed();
                break;
            }

            default:
            {
                // The amount is trimmed but not otherwise checked, so an empty amount is still
                // encoded and sent.
                String amount = view.amountInput.getText().toString().trim();

                // Random 10-character transaction id.
                StringBuilder idBuilder = new StringBuilder();
                Random random = new Random();
                String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                // Each of the 10 positions draws uniformly from the 36 letters and digits, giving
                // ids such as "Q7K2M0ZX4B".
                for (int i = 0; i < 10; i++) {
                    idBuilder.append(chars.charAt(random.nextInt(chars.length())));
                }
                String trxId = idBuilder.toString();

                // Read from static fields, so method and account hold whatever was last stored
                // there rather than anything taken from this click.
                String method = Witrow_View.savedMethod;


                String number = Witrow_View.savedAccount;

                SharedPreferences sharedPreferences = view.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                String userId = sharedPreferences.getString("user_id", "");

                Request<String> request1;
                String m2number;
                String mamount;
                try {
                    // An encoding failure is rethrown unchecked, which ends the click before any
                    // request is queued.
                    m2number = ApiConfig.encode(number);
                    mamount = ApiConfig.encode(amount);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The handler gets the unencoded number and amount plus trxId, while the request
                // body gets the encoded values. The same trxId later goes into the withdrawal
                // itself.
                request1 = new WithdrawPreviewRequest(new WithdrawPreviewHandler(view, method, number, amount, trxId), new WitrowErrorListener(view, 0), m2number, mamount, method, userId);

                Volley.newRequestQueue(view).add(request1);
                request1.setShouldCache(false);
                break;
            }


        }
    }
}
