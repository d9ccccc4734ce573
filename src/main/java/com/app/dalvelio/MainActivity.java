/*
 * Hosts the main screen. onCreate applies the saved locale, inflates the layout and starts
 * OneSignal. It then sends an uncached Volley request for app details, adds HomeFragment, wires
 * the bottom navigation and runs a connectivity check. Leaving the app by the back button needs a
 * confirmed dialog or a second press within two seconds. onPause and onResume track time away, and
 * after more than five minutes away the user is sent back to Splash_Screen.
 */
package com.app.dalvelio;

import events.ErrorEvent2;
import events.HomeEvent;


import java.util.Objects;

import com.onesignal.Continue;
import com.onesignal.OneSignal;

import helpers.ConnectionChecker;


import tasks.DelayedHideRunnable;



import bus.EventBus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import app.language.LocaleHelper;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.android.volley.toolbox.Volley;

import com.app.dalvelio.other.ApiKeyRequest;


import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.Locale;

import app.ui.CloseDialogListener;
import app.ui.ConfirmListener;
import app.ui.UpdateCheckListener;

import app.dalvelio.ui.HomeFragment;

import callbacks.CheckCallback;


public class MainActivity extends AppCompatActivity implements CheckCallback {

    public static final int DEFAULT_STATE = 0;

    public RelativeLayout rootLayout;
    public ConnectionChecker connectionChecker;
    public Button actionButton;
    public BottomNavigationView bottomNav;

    public DelayedHideRunnable idleRunnable;

    public long lastBackPressTime;

    public LinearLayout bannerLayout;

    public int defaultTabId = R.id.tab_home;
    public final Handler uiHandler = new Handler();

    public long lastPauseTime = 0;

    // Counter of the activity-result keys this activity registers.
    private final AtomicInteger A = new AtomicInteger();


    public MainActivity() {
        // Register an activity-result callback with this activity's result registry
        ActivityResultCallback<Boolean> callback = granted -> { };
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Registration happens in the constructor because a result registry only accepts callers
        // that have not yet reached STARTED.
        ActivityResultRegistry registry = getActivityResultRegistry();
        Objects.requireNonNull(registry, "registry");
        // getAndIncrement gives each registration its own key: the first is "activity_rq#0", the
        // next "activity_rq#1".
        String key = "activity_rq#" + A.getAndIncrement();
        Objects.requireNonNull(key, "key");
        Lifecycle lifecycle = getLifecycle();
        // compareTo is >= 0 for STARTED and RESUMED, so registering from either of those states
        // throws here instead of inside the registry.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        // The registry binds the callback to this activity's lifecycle under the key.
        registry.register(key, this, contract, callback);
    }

    /**
     * Works only after onCreate has assigned bottomNav. Changing the selection there also reaches
     * the listener set in onCreate.
     */
    public final void selectTaskTab() {

        bottomNav.setSelectedItemId(R.id.nav_task);
    }


    @Override
    public final void onError() {
        // runOnUiThread runs the step at once on the main thread and queues it otherwise, so
        // onError may be called from any thread.
        runOnUiThread(new ScreenStepRunnable(this, 27));
    }

    @Override
    public final void onBackPressed() {
        // The first press is never within the window, since lastBackPressTime starts at 0 and 0 +
        // 2000 is in the past. Example: with a press at t=10000, a second press at 11500 is under
        // 12000, so the app exits.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAndRemoveTask();

            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Are You Sure You Want To Exit?")
                    .setMessage("Confirm Please")
                    .setNegativeButton("No", new CloseDialogListener(0))
                    .setPositiveButton("Yes", new ConfirmListener(this, 0)).show();

            // The dialog must already be shown for getButton to return its buttons, which is why
            // show() ends the builder chain.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);

            // The timestamp is saved only when the dialog is shown, so the two-second window opens
            // from the most recent dialog.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Load saved language
        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        // Falls back to "en" when no language was saved yet.
        String savedLang = prefs.getString("selected_language", "en");

        // Apply language
        Locale locale = LocaleHelper.setDefaultLocale(savedLang);

        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        // Done before setContentView so the layout is inflated with resources under the updated
        // configuration.
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        setContentView(R.layout.activity_main);

        // Initialize UI
        rootLayout = findViewById(R.id.rootLayout);
        actionButton = findViewById(R.id.contactButton);
        bannerLayout = findViewById(R.id.notificationBanner);
        // OneSignal must be initialised before getNotifications() is used on the next line.
        OneSignal.initWithContext(MainActivity.this, "YOUR_ONESIGNAL_APP_ID");
        OneSignal.getNotifications().requestPermission(false, Continue.none());
        ApiKeyRequest stringRequest = new ApiKeyRequest(
                1,
                "https://backend.example/App2/App2/TIAU/get_app_details.php",
                new UpdateCheckListener(MainActivity.this, 0),
                new UpdateCheckListener(MainActivity.this, 1),
                1
        );
        // Turning off the Volley cache makes every launch fetch fresh details instead of reusing a
        // stored response.
        stringRequest.setShouldCache(false);

        // The request runs asynchronously, and its results are handled by the two
        // UpdateCheckListener instances passed above.
        Volley.newRequestQueue(MainActivity.this).add(stringRequest);

        bottomNav = findViewById(R.id.bottom_navigation);
        EventBus.post(new ErrorEvent2(20));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, new HomeFragment(), null);
        fragmentTransaction.commit();

        bottomNav = findViewById(R.id.bottom_navigation);
        // The tab is selected before the listener is set on the next line, so this first selection
        // does not reach TabOrScratchListener.
        bottomNav.setSelectedItemId(R.id.tab_home); // Default tab only on start

        // From here on, every tab change, including selectTaskTab, goes through this listener.
        bottomNav.setOnItemSelectedListener(new TabOrScratchListener(this, 26) );

        // The check runs last, once the views and navigation it may touch are set up.
        connectionChecker = new ConnectionChecker(this, this);
        // onError runs only when check() returns false.
        if (!connectionChecker.check()) {
            onError();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Pending idle work is cancelled while paused. onResume posts a fresh runnable.
        if (idleRunnable != null) uiHandler.removeCallbacks(idleRunnable);
        // The pause time is recorded for the inactivity check in onResume.
        lastPauseTime = System.currentTimeMillis();
    }


    @Override
    public final void onResume() {
        super.onResume();

        EventBus.post(new HomeEvent(20));
        // A new runnable is made on each resume so onPause can remove exactly the one that was
        // posted.
        idleRunnable = new DelayedHideRunnable(this, 18);
        uiHandler.post(idleRunnable);
        // Check for inactivity (5 minutes = 300,000 ms)
        if (lastPauseTime != 0 && (System.currentTimeMillis() - lastPauseTime) > 5 * 60 * 1000) {
            Intent intent = new Intent(this, Splash_Screen.class);
            // CLEAR_TOP and NEW_TASK start the splash screen afresh, and finish() removes this
            // instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
