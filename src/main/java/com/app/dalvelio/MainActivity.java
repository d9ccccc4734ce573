package com.app.dalvelio;

import events.ErrorEvent2;
import events.HomeEvent;

import hub.EventHub;

import runtime.ArgChecks;

import push.PermissionCallback;
import push.PushSdk;

import helpers.PaymentChecker;

import refresh.RefreshListener;

import tasks.DelayedHideRunnable;

import errors.NoOpErrorListener;

import compat.NoticeListener;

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

import androidx.activity.l_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.L_2;
import androidx.fragment.app.Y_2;
import androidx.fragment.app.a_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.u_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.internal.V_2;

import com.app.dalvelio.other.ApiKeyRequest;

import result.RegistryObserver;
import result.LifecycleContainer;

import base.HostActivity;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.ui.CloseDialogListener;
import app.ui.ConfirmListener;
import app.ui.UpdateCheckListener;

import app.dalvelio.ui.HomeFragment;

import navigation.NavigationCallback;

import holders.LazyValue;

public class MainActivity extends HostActivity implements NavigationCallback {

    public static final int DEFAULT_STATE = 0;

    public RelativeLayout rootLayout;
    public PaymentChecker permissionHelper;
    public Button actionButton;
    public BottomNavigationView bottomNav;

    public DelayedHideRunnable idleRunnable;

    public long lastBackPressTime;

    public LinearLayout bannerLayout;

    public int defaultTabId = R.id.tab_home;
    public final Handler uiHandler = new Handler();

    public long lastPauseTime = 0;


    /**
     * This runs in the constructor because registering at STARTED or later throws
     * IllegalStateException.
     */
    public MainActivity() {
        // Register an activity-result callback with this activity's result registry
        F_2 callback = new F_2(2);
        NoOpErrorListener contract = new NoOpErrorListener(22);
        l_2 registry = B;
        ArgChecks.checkNotNull(registry, "registry");
        // The counter makes every key unique, for example "activity_rq#0" and then
        // "activity_rq#1".
        String key = "activity_rq#" + A.getAndIncrement();
        ArgChecks.checkNotNull(key, "key");
        u_2 lifecycle = this.t;
        if (lifecycle.c.compareTo(n_2.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.c
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.c(key);
        LinkedHashMap containers = registry.c;
        // An existing container for the key is reused so its observers build up. Otherwise a new
        // one is bound to this activity's lifecycle.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        RegistryObserver observer = new RegistryObserver(registry, key, contract, callback);
        // The observer is attached to the lifecycle and the container's list before the container
        // is stored back under the key.
        container.lifecycle.a(observer);
        container.observers.add(observer);
        containers.put(key, container);
    }

    public final void selectHomeTab() {

        bottomNav.setSelectedItemId(2131362449);
    }


    @Override
    public final void openNextScreen() {
        // This is routed through runOnUiThread, so it can be called from any thread.
        runOnUiThread(new NoticeListener(this, 27));
    }

    @Override
    public final void onBackPressed() {
        // A second back press within 2000 ms exits. If the dialog was shown at t=10000, a press
        // before t=12000 removes the task and opens the home screen.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAndRemoveTask();

            // The home screen is started in a new task because this activity's task is being
            // removed.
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

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);

            // The timestamp is set only when the dialog is shown, so the 2000 ms window starts
            // from that press.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Load saved language
        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        // Falls back to "en" when nothing was saved. This is the same "my_prefs" file that
        // Splash_Screen uses.
        String savedLang = prefs.getString("selected_language", "en");

        // Apply language
        Locale locale = Y_2.l((String) savedLang);

        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        // The language step runs before setContentView, so the layout is inflated afterwards.
        Y_2.n(configuration, locale, resources, configuration);

        setContentView(R.layout.activity_main);

        // Initialize UI
        rootLayout = findViewById(R.id.rootLayout);
        actionButton = findViewById(R.id.contactButton);
        bannerLayout = findViewById(R.id.notificationBanner);
        LazyValue oneSignal = PushSdk.lazyInstance;
        ((V_2) oneSignal.getValue()).initWithContext(MainActivity.this, "YOUR_ONESIGNAL_APP_ID");
        ((V_2) oneSignal.getValue()).getNotifications().requestPermission(false, new PermissionCallback());
        ApiKeyRequest stringRequest = new ApiKeyRequest(
                1,
                "https://backend.example/App2/App2/TIAU/get_app_details.php",
                new UpdateCheckListener(MainActivity.this, 0),
                new UpdateCheckListener(MainActivity.this, 1),
                1
        );
        android.support.v4.media.session.a_2.u(MainActivity.this).a(stringRequest);

        stringRequest.cacheEnabled = false;

        bottomNav = findViewById(R.id.bottom_navigation);
        EventHub.get().queue().post(new ErrorEvent2(20));

        L_2 fragmentManager = u();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.f(R.id.fragment_container, new HomeFragment(), null, 1);
        fragmentTransaction.c();
        fragmentTransaction.e(false);

        bottomNav = findViewById(R.id.bottom_navigation);
        // The tab is selected before the listener is set on the next line, so this first selection
        // does not reach RefreshListener.
        bottomNav.setSelectedItemId(R.id.tab_home); // Default tab only on start

        bottomNav.setOnItemSelectedListener(new RefreshListener(this, 26) );

        permissionHelper = new PaymentChecker(this, this);
        // openNextScreen runs only when check() returns false.
        if (!permissionHelper.check()) {
            openNextScreen();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // The pending idle runnable is removed so it cannot run while the activity is paused.
        if (idleRunnable != null) uiHandler.removeCallbacks(idleRunnable);
        lastPauseTime = System.currentTimeMillis();
    }


    @Override
    public final void onResume() {
        super.onResume();

        EventBus.post(new HomeEvent(20));
        // A fresh runnable is posted on every resume; onPause removes it again.
        idleRunnable = new DelayedHideRunnable(this, 18);
        uiHandler.post(idleRunnable);
        // Check for inactivity (5 minutes = 300,000 ms)
        if (lastPauseTime != 0 && (System.currentTimeMillis() - lastPauseTime) > 5 * 60 * 1000) {
            Intent intent = new Intent(this, Splash_Screen.class);
            // CLEAR_TOP together with finish() drops this activity so the splash flow starts over.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
