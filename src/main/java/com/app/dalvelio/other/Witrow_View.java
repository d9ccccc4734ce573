/*
 * Withdrawal screen whose content comes from static fields that must be set before it opens.
 * onCreate applies the saved language, binds the views, copies savedName, savedAmount and
 * savedAccount into them, and uses savedMethod to pick the method label, the icon and which input
 * layout is visible. If the connection check fails at creation, onError moves to the UI thread and
 * runs a WitrowErrorRunnable. Every resume posts a LoadActionEvent with code 15.
 */
package com.app.dalvelio.other;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.language.LocaleHelper;

import com.app.dalvelio.R;

import java.util.Locale;

/**
 * Withdrawal form filled from static saved values and checked by a ConnectionChecker when created.
 */
public class Witrow_View extends AppCompatActivity implements callbacks.CheckCallback {
    public static final String TAG = "Witrow_View";
    /**
     * These fields are static, so they outlive any one instance. onCreate reads them once, and
     * changes made later don't update the open screen.
     */
    public static String savedName = "";
    public static String savedAccount = "";
    public static String savedAmount = "";
    public static String savedMethod = "";
    public EditText accountEdit;
    public TextView nameText, methodText, amountText;
    public LinearLayout addressLayout, phoneLayout, panelLayout, progressLayout;
    public Button submitButton;
    public ImageView methodIcon;
    public EditText phoneEdit, addressEdit, noteEdit;
    public TextView titleText, subtitleText;
    public final Handler mainHandler = new Handler();
    // The names the callbacks and runnables use for the views above and the handler.
    public LinearLayout successPanel, firstPopup, secondPopup;
    public EditText amountInput, nameInput, noteInput;
    public TextView statusText, errorText;
    /**
     * This is the same Handler object as mainHandler, so posts through either name go to one
     * queue.
     */
    public final Handler containerView = mainHandler;
    /**
     * Created in onCreate with this activity as both the context and the callback.
     */
    public helpers.ConnectionChecker connectionChecker;

    /** Shows the error panel; it hides again 5 seconds later. */
    public final void showErrorPanel() {
        // The visibility guard stops repeated calls from restarting the slide-up or queueing a
        // second WitrowTransitionRunnable while the panel is up.
        if (panelLayout.getVisibility() != View.VISIBLE) {
            panelLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.panel_slide_up);
            panelLayout.startAnimation(animation);
            mainHandler.postDelayed(new WitrowTransitionRunnable(this, 2), 5000);
        }
    }

    @Override
    public final void onError() {
        // runOnUiThread lets the checker report from any thread. When the caller is already on the
        // UI thread, the runnable runs immediately.
        runOnUiThread(new WitrowErrorRunnable(this, 0));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Locale locale = LocaleHelper.setDefaultLocale(getSharedPreferences("my_prefs", MODE_PRIVATE).getString("selected_language", "en"));
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558446);
        ImageView backButton = (ImageView) findViewById(2131361897);
        backButton.setOnClickListener(new WitrowClickListener(this, 0));
        submitButton = findViewById(2131361971);
        amountText = findViewById(2131362504);
        nameText = findViewById(2131362238);
        methodIcon = findViewById(2131362162);
        methodText = findViewById(2131362275);
        phoneLayout = findViewById(2131361913);
        addressLayout = findViewById(2131361985);
        titleText = findViewById(2131362567);
        subtitleText = findViewById(2131362059);
        progressLayout = findViewById(2131362431);
        panelLayout = findViewById(2131362058);
        accountEdit = findViewById(2131362268);
        phoneEdit = findViewById(2131361874);
        addressEdit = findViewById(2131362092);
        noteEdit = findViewById(2131361875);
        // Alias mapping: statusText and errorText are the title and subtitle. successPanel and
        // firstPopup both point at progressLayout, and secondPopup points at the error panel. The
        // three inputs point at the phone, address and note fields.
        statusText = titleText;
        errorText = subtitleText;
        successPanel = progressLayout;
        firstPopup = progressLayout;
        secondPopup = panelLayout;
        amountInput = phoneEdit;
        nameInput = addressEdit;
        noteInput = noteEdit;
        TextView titleText2 = (TextView) findViewById(2131362262);

        titleText2.setText("");

        nameText.setText(savedName);
        amountText.setText(savedAmount);

        // Show the chosen payment method and only the matching input layout.
        if (savedMethod.contains("Bkash")) {
            // contains() is case-sensitive and the branches are tested in order, so the first
            // keyword found wins. If none match, the layout's default label, icon and visibility
            // stay in place.
            methodText.setText("Bkash");
            methodIcon.setImageResource(2131230866);
            // For the first two methods only the address input is hidden, and the phone input
            // keeps its layout default.
            addressLayout.setVisibility(View.GONE);
        } else if (savedMethod.contains("Nagad")) {
            methodText.setText("Nagad");
            addressLayout.setVisibility(View.GONE);
            methodIcon.setImageResource(2131231035);
        } else if (savedMethod.contains("Binance")) {
            methodText.setText("Binance");
            addressLayout.setVisibility(View.VISIBLE);
            // The last two methods reverse this: the address input is shown and the phone input is
            // hidden.
            phoneLayout.setVisibility(View.GONE);
            methodIcon.setImageResource(2131230865);
        } else if (savedMethod.contains("USDT")) {
            methodText.setText("USDT");
            addressLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            methodIcon.setImageResource(2131231090);
        }

        accountEdit.setText(savedAccount);
        submitButton.setOnClickListener(new WitrowClickListener(this, 1));

        connectionChecker = new helpers.ConnectionChecker(this, this);

        // The check runs once, at creation. A false result calls onError directly, so the error
        // path starts before the user can act.
        if (!connectionChecker.check()) {
            onError();
        }
    }

    @Override
    public final void onResume() {
        // Posted on every resume, including the first one after onCreate and each return from
        // another screen.
        bus.EventBus.post(new events.LoadActionEvent(15));
        super.onResume();
    }
}
