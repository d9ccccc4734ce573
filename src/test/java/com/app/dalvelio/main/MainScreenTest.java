/*
 * Tests the main activity's shell: bottom navigation, exit on back, the update banner, the
 * connection dialog, the idle restart, account checks and push setup. It also provides launch(),
 * loadedHome() and click(), which the home and plan tests call, so changing them affects those
 * classes too. Each test seeds a logged-in user and any server state before launching. Results are
 * read from the next started intent, the latest dialog or toast, and the shared preferences.
 */
package com.app.dalvelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.Splash_Screen;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.log_sign.Login;
import com.onesignal.OneSignal;
import com.onesignal.internal.OneSignalImp;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.dalvelio.ui.HomeFragment;
import app.dalvelio.ui.TaskTabsFragment;
import app.dalvelio.ui.SettingsFragment;
import app.dalvelio.ui.PlanTabsFragment;
import app.dalvelio.ui.WithdrawTabsFragment;
import backend.BackendServer;

/** J10-J14, J18, J43: the main screen's navigation, exit, update check, connection check, idle restart, account check, push start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Registers Picasso's provider, runs the activity through its full start lifecycle, then
     * drains the main looper so queued startup work has run before the activity is returned.
     */
    public static MainActivity launch() {
        // Robolectric does not create the manifest's providers; Picasso needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for home's five answers (account, app details, slider, notices, remaining tasks), so none lands after it is left. */
    static HomeFragment loadedHome(MainActivity activity) {
        // shown() idles first so a home added by a pending transaction is found; the cast fails if
        // another fragment is in the container.
        HomeFragment home = (HomeFragment) shown(activity);
        // Each check stands for one of the five answers; the remaining-tasks count is read from
        // the activity's R.id.text view.
        assertTrue(TestSupport.waitFor(() -> home.greetingText.length() > 0 && home.marqueeText.length() > 0
                && home.sliderPager.getAdapter() != null && !home.sliderItems.isEmpty()
                && ((TextView) activity.findViewById(R.id.text)).length() > 0));
        return home;
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click runs whatever the button handler posted to the main thread before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity activity) {
        // Idling first commits any pending fragment transaction from a navigation click.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void bottomNavigationShowsEachTab() {
        TestSupport.loggedInUser();
        MainActivity activity = launch();
        loadedHome(activity);
        // Home comes after every other tab, so the loop also checks going back to home from
        // settings.
        Object[][] tabs = {{R.id.nav_task, TaskTabsFragment.class}, {R.id.nav_notice, PlanTabsFragment.class},
                {R.id.nav_withdraw, WithdrawTabsFragment.class}, {R.id.nav_settings, SettingsFragment.class}, {R.id.tab_home, HomeFragment.class}};
        for (Object[] tab : tabs) {
            activity.findViewById((Integer) tab[0]).performClick();
            assertEquals(tab[1], shown(activity).getClass());
        }
    }

    @Test
    public void backAsksBeforeLeavingAndTwoQuickBacksLeave() {
        TestSupport.loggedInUser();
        MainActivity activity = launch();
        // The first back shows the exit question; the negative button only closes it and the
        // activity keeps running.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure You Want To Exit?", shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.lastBackPressTime = 0; // the 2 s window has passed
        // With the window expired, this back counts as a first press again and shows the dialog;
        // confirming finishes the activity and starts a home-category intent.
        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // A new activity has its own lastBackPressTime, so two presses in a row fall inside the
        // window and the second finishes it without any dialog click.
        MainActivity second = launch();
        second.onBackPressed();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertTrue(shadowOf(second).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void newerVersionShowsTheUpdateBannerWhoseButtonLogsOut() {
        TestSupport.loggedInUser();
        // A server version of 2 triggers the update banner; finally puts back 1 because the value
        // persists across tests.
        BackendServer.setAppUpdateVersion(2);
        try {
            MainActivity activity = launch();
            View banner = activity.findViewById(R.id.notificationBanner);
            assertTrue(TestSupport.waitFor(() -> banner.getVisibility() == View.VISIBLE));
            // The banner replaces the normal content, so rootLayout is hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.rootLayout).getVisibility());
            activity.findViewById(R.id.contactButton).performClick();
            assertTrue(TestSupport.waitFor(activity::isFinishing));
            // Logging out stores an empty user_id, unlike the blocked-account path, which removes
            // the key.
            assertEquals("", TestSupport.prefs().getString("user_id", null));
            Intent download = shadowOf(activity).getNextStartedActivity();
            assertEquals("https://dalvelio.com/download/app.apk", download.getDataString());
        } finally {
            BackendServer.setAppUpdateVersion(1);
        }
    }

    @Test
    public void noConnectionShowsTheNetworkDialogAndRetryChecksAgain() {
        TestSupport.loggedInUser();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network fails the connection check at launch, so the dialog is already
        // showing when launch() returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Retrying while still offline checks again and shows a fresh dialog, a different object
        // from the first.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());

        // Once a connected Wi-Fi network is set, retry closes the dialog and opens no new one, so
        // the latest dialog is still the same object.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(again, AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == again && !again.isShowing());
    }

    @Test
    public void resumeAfterFiveMinutesRestartsAtSplash() {
        TestSupport.loggedInUser();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Built by hand rather than through launch() because the test needs the controller to
        // drive pause and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        controller.pause();
        // Backdating the pause by 6 * 60 * 1000 = 360000 ms puts it past the five-minute limit, so
        // resume finishes the activity and starts the splash screen.
        activity.lastPauseTime = System.currentTimeMillis() - 6 * 60 * 1000;
        controller.resume();
        assertTrue(activity.isFinishing());
        assertEquals(Splash_Screen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockedAccountIsSentToLoginWithPrefsCleared() {
        String id = TestSupport.loggedInUser();
        // A blocked flag makes the account check finish the activity, remove user_id from prefs
        // and open the login screen.
        BackendServer.setBlocked(id, true);
        MainActivity activity = launch();
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        assertFalse(TestSupport.prefs().contains("user_id"));
        assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownAccountIsSentToLoginWithItsMessage() {
        TestSupport.loggedInUser();
        // Replaces the logged-in id with one the server does not know, so the account check
        // answers with its not-found toast.
        TestSupport.prefs().edit().putString("user_id", "987654").apply();
        MainActivity activity = launch();
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        assertFalse(TestSupport.prefs().contains("user_id"));
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
    }

    /** OneSignal keeps one instance per process; a fresh one starts with this test's app, as on a device. */
    private static void freshOneSignal() throws Exception {
        // OneSignal's instance is held in a Kotlin lazy delegate; resetting its initializer and
        // value makes the next access build a new instance. If the private names
        // oneSignal$delegate, initializer or _value differ, getDeclaredField throws
        // NoSuchFieldException.
        Field delegate = OneSignal.class.getDeclaredField("oneSignal$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        Field value = lazy.getClass().getDeclaredField("_value");
        initializer.setAccessible(true);
        value.setAccessible(true);
        // Kotlin's synchronized lazy clears its initializer after the first use, so it is set
        // again before the value is marked uninitialised.
        initializer.set(lazy, (Function0<Object>) OneSignalImp::new);
        value.set(lazy, UNINITIALIZED_VALUE.INSTANCE);
    }

    @Test
    public void startInitialisesOneSignalAndAsksForNotifications() throws Exception {
        TestSupport.loggedInUser();
        freshOneSignal();
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // Launches after freshOneSignal so the app's start code initialises the new instance.
        MainActivity activity = launch();
        assertTrue(TestSupport.waitFor(OneSignal::isInitialized));
        // Notifications are off, so OneSignal opens its permission prompt.
        assertTrue(TestSupport.waitFor(() -> {
            // The prompt is started through the application, so the application's shadow holds the
            // intent; each poll takes one intent until the permission activity appears.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals("com.onesignal.core.activities.PermissionsActivity");
        }));
    }
}
