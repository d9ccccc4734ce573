/*
 * Starts a payment in a WebView for the stored user, passing the static amount field and reporting
 * through a ResultCallback bound to this activity. The user's email and name parts come from
 * my_prefs, and three fixed metadata entries go with the request. PaymentWebClient drives the
 * WebView once startPayment is called.
 */
package com.app.dalvelio.p;

import bus.EventBus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Y_2;

import app.dispatch.PaymentWebClient;

import androidx.appcompat.app.AppCompatActivity;

import callback.ResultCallback;

import com.app.dalvelio.R;

import events.LoadActionEvent;

import java.util.HashMap;

public class Payment extends AppCompatActivity {

    public String merchantId,
            reference,
            customerId,
            orderId,
            description,
            fullName,
            email,
            phone,
            paymentType,
            callbackUrl,
            returnUrl,
            token;
    public WebView webView;
    /**
     * amount and currency are static and empty until assigned, so amount must be set before this
     * activity is created. onCreate reads it once and does not see later changes.
     */
    public static String amount = "";
    public static String currency = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v2_payement_activity);




        //init
        TextView textView = findViewById(R.id.txtRecharge);
        webView = findViewById(R.id.webviews);



        SharedPreferences preferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String em = preferences.getString("Email_address", "");
        String us = Y_2.j(preferences.getString("Frist_name", ""), " ", preferences.getString("Last_name", ""));


        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("CustomMetaData1", "Meta Value 1");
        metaData.put("CustomMetaData2", "Meta Value 2");
        metaData.put("CustomMetaData3", "Meta Value 3");

        // Set up the callback to handle the payment response
        ResultCallback paymentCallback = new ResultCallback((Object) Payment.this);

        // Initialize the SDK with the callback
        PaymentWebClient sdk = new PaymentWebClient(webView, paymentCallback);

        // An unset amount is passed as an empty string, not null.
        sdk.startPayment(us, em, amount, metaData);


    }

    @Override
    public final void onResume() {
        // Posts event code 32 ahead of super.onResume, each time the screen resumes.
        EventBus.post(new LoadActionEvent(32));
        super.onResume();
    }

}
