/*
 * Shows the user's profile, account level and referral income, then asks the server for more
 * profile data. onCreate applies the saved language and fills the text views from static fields.
 * It then encrypts the stored referral code and user id with ApiConfig.encrypt and sends them in a
 * TaskRequest, whose responses go to ProfileCallback instances with codes 0 and 1. The static
 * fields are read only once, in onCreate, so later changes to them do not reach views that have
 * already been filled.
 */
package com.app.dalvelio.setting;

import bus.EventBus;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import com.android.volley.toolbox.Volley;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import app.language.LocaleHelper;

import app.task.TaskRequest;

import androidx.appcompat.app.AppCompatActivity;

import app.profile.ClickHandler;

import com.app.dalvelio.R;

import config.ApiConfig;

import events.LoadActionEvent;

import app.ui.setting.ProfileCallback;

import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.Request;

public class Profile_setting extends AppCompatActivity {
    public final ArrayList items = new ArrayList();
    public LinearLayout upgradeLayout;
    /**
     * These static profile values start empty and are shared by every instance. They must be set
     * before the activity is created in order to appear in the text views.
     */
    public static String userName = "";
    public static String userEmail = "";
    public static String userPhone = "";
    public static String userAddress = "";
    public TextView levelText;
    public TextView referralText;
    public static String accountLevel = "";
    public static String referralIncome = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SharedPreferences sharedPreferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String lang = sharedPreferences.getString("selected_language", "en");

        Locale locale = LocaleHelper.setDefaultLocale(lang);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);


        setContentView(R.layout.activity_v2_profile_activity);

        //init
        SharedPreferences sharedPreferences1 = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String user = sharedPreferences1.getString("user_id", "");


        TextView txtName = findViewById(R.id.userNames);
        TextView txtEmail = findViewById(R.id.userEmails);
        TextView txtMobile = findViewById(R.id.userPhones);
        TextView txtAddress = findViewById(R.id.userAddress);



        //setData
        txtName.setText(Profile_setting.userName);
        txtEmail.setText(Profile_setting.userEmail);
        txtMobile.setText(Profile_setting.userPhone);
        txtAddress.setText(Profile_setting.userAddress);

        levelText = findViewById(R.id.txtLevel);
        upgradeLayout = findViewById(R.id.upgradeLayout);


        // The checks run from "0" to "5", and the first substring match wins, so "10" shows N/A
        // and "12" shows Free. A value with none of these digits, including the empty default,
        // leaves the layout's own text.
        if (Profile_setting.accountLevel.contains("0")) {
            levelText.setText("Account Level: N/A");
        } else if (Profile_setting.accountLevel.contains("1")) {
            levelText.setText("Account Level: Free");
        } else if (Profile_setting.accountLevel.contains("2")) {
            levelText.setText("Account Level: SILVER");
        } else if (Profile_setting.accountLevel.contains("3")) {
            levelText.setText("Account Level: PLATINAM");
        } else if (Profile_setting.accountLevel.contains("4")) {
            levelText.setText("Account Level: GOLD");
        } else if (Profile_setting.accountLevel.contains("5")) {
            levelText.setText("Account Level: DIAMOND");
        }

        referralText = findViewById(2131362535);
        ((TextView) findViewById(R.id.txtRefferalIncome)).setText("Reffer Total Income: " + Profile_setting.referralIncome);



        //init
        upgradeLayout = findViewById(R.id.upgradeLayout);


        // Get referral code and UID from SharedPreferences
        String referCode = sharedPreferences1.getString("reffer", "");
        String uid = getSharedPreferences("my_prefs", MODE_PRIVATE).getString("user_id", "");


        CardView fabAdd = findViewById(R.id.crdTransferView);

        // Both values stay null and encrypted stays false unless both encryptions succeed. The
        // flag lets a failure skip the request entirely instead of sending null fields.
        String myRand = null;
        String board = null;
        boolean encrypted = false;
        try {
            // Encrypt the referral code and UID before sending
            myRand = ApiConfig.encrypt(referCode);
            board = ApiConfig.encrypt(uid);
            encrypted = true;
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is the only feedback on failure; the rest of the screen, including the
            // upgrade click handler, is still set up.
            Toast.makeText(this, "Error encrypting data", Toast.LENGTH_SHORT).show();
        }

        if (encrypted) {
            // Callback 0 and callback 1 are separate ProfileCallback instances, told apart by
            // their int code.
            Request request = new TaskRequest(
                    new ProfileCallback(this, 0),
                    new ProfileCallback(this, 1),
                    myRand,
                    board
            );

            // Add the request to the queue
            Volley.newRequestQueue(this).add(request);
            // Volley.newRequestQueue makes a fresh queue for this one request each time onCreate
            // runs.
            request.setShouldCache(false);
        }

        // Set up the click listener
        upgradeLayout.setOnClickListener(new ClickHandler(this, 11));

    }

    @Override
    public final void onResume() {
        // Posts event code 29 before super.onResume on every resume, not only the first.
        EventBus.post(new LoadActionEvent(29));
        super.onResume();
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
