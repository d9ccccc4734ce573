/*
 * Opens a payment flow inside a WebView for the stored user. onCreate reads the saved email and
 * the two name parts from the my_prefs preferences and builds a fixed three-entry metadata map. It
 * then hands these to PaymentWebClient, which drives the WebView and reports back through an
 * ActivityCallback bound to this activity. The amount argument passed here is an empty string.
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

import com.app.dalvelio.R;

import java.util.HashMap;

import listeners.ActivityCallback;
import events.LoadActionEvent;

public class Deposit_Balance extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int defaultType = DEFAULT_VALUE;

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


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v2_payement_wallet_activity);


        //init
        TextView textView = findViewById(R.id.txtRecharge);
        webView = findViewById(R.id.webviews);


        SharedPreferences preferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String em = preferences.getString("Email_address", "");
        // Missing name keys default to empty strings, so Y_2.j still receives three non-null
        // arguments when nothing is stored. The key Frist_name must match, letter for letter, the
        // key the name was saved under.
        String us = Y_2.j(preferences.getString("Frist_name", ""), " ", preferences.getString("Last_name", ""));


        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("CustomMetaData1", "Meta Value 1");
        metaData.put("CustomMetaData2", "Meta Value 2");
        metaData.put("CustomMetaData3", "Meta Value 3");

        // Set up the callback to handle the payment response
        ActivityCallback paymentCallback = new ActivityCallback(Deposit_Balance.this);

        // Initialize the SDK with the callback
        PaymentWebClient sdk = new PaymentWebClient(webView, paymentCallback);


        sdk.startPayment(us, em, "", metaData);


    }


    @Override
    public final void onResume() {
        // Posts event code 31 before calling super.onResume, so the event is sent ahead of the
        // framework's resume work on every resume.
        EventBus.post(new LoadActionEvent(31));
        super.onResume();
    }


}
