/*
 * Drives the home dashboard of a launched main activity under Robolectric. Account data is seeded
 * through BackendServer before launch, then the HomeFragment's fields are read and its cards
 * clicked. Every test calls home() first, because it launches the activity, waits for the
 * dashboard to load and stores the activity in the field that started() reads. Each click is
 * checked in one of four ways: the next started intent, the fragment in the container, the notice
 * bar or a dialog. Ad outcomes are switched through the static UnityAds.showResult, which must end
 * each test as COMPLETED.
 */
package com.app.dalvelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.fTask.Spinn_Wheel;
import com.app.dalvelio.fragment.Today_payment_History;
import com.app.dalvelio.other.Notice;
import com.app.dalvelio.other.Quiz;
import com.app.dalvelio.other.Scratch_view;
import com.app.dalvelio.setting.Reffer;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import app.dalvelio.ui.HomeFragment;
import app.dalvelio.ui.TaskTabsFragment;
import app.dalvelio.ui.SettingsFragment;
import app.dalvelio.ui.PlanTabsFragment;
import backend.BackendServer;

/** J15-J17: the home dashboard, its cards and the ad tasks. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by home() and read by started() and the fragment checks; it stays null until home()
     * runs.
     */
    private MainActivity activity;

    /**
     * Launches the main screen, waits for all of home's loads and checks that the greeting shows
     * the logged-in test user's name, so a test only goes on once the account answer has arrived.
     */
    private HomeFragment home() {
        activity = MainScreenTest.launch();
        HomeFragment home = MainScreenTest.loadedHome(activity);
        assertEquals("Rahim", text(home.greetingText));
        return home;
    }

    private String started() {
        // peekNextStartedActivity only looks; getNextStartedActivity then removes the intent, so
        // each click's start is read once and a later call sees only later starts.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give their target class name and implicit view intents give their data
        // URI, so one assertEquals covers both kinds of start.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    private static String text(View view) {
        // The cast is unchecked, so passing a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void dashboardShowsTheAccountSliderNoticesAndRemainingTasks() {
        // Balance and join date are set on the server before home() launches, because the
        // dashboard reads them in its first load.
        String id = TestSupport.loggedInUser();
        BackendServer.setBalance(id, 120.5);
        BackendServer.setJoined(id, LocalDate.now().minusDays(31)); // the next referral date has passed
        HomeFragment home = home();
        assertEquals("120.5 BDT", text(home.countText));
        assertEquals("VIP 0", text(home.hintText));
        assertEquals(View.VISIBLE, home.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, home.walletLayout.getVisibility());
        // Only " 7" is required, so the wording around the number can change without breaking the
        // test.
        assertTrue(text(home.statusText).contains(" 7"));
        // The remaining-tasks count is in the activity's R.id.text view, not a HomeFragment field,
        // so it is found by id.
        assertTrue(TestSupport.waitFor(() -> "8".equals(text(activity.findViewById(R.id.text)))));
        assertTrue(TestSupport.waitFor(() -> text(home.marqueeText).startsWith("Welcome!")));
        assertTrue(TestSupport.waitFor(() -> text(home.sliderText).contains(":")));
        assertTrue(TestSupport.waitFor(() -> home.sliderPager.getAdapter() != null));
        assertEquals(2, home.sliderPager.getAdapter().getItemCount());
        // The pager's first child is the RecyclerView holding its pages.
        RecyclerView pages = (RecyclerView) home.sliderPager.getChildAt(0);
        // The first page's holder exists only after layout, so the test waits for it; its click
        // opens a link, so started() returns a data URI.
        assertTrue(TestSupport.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null));
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://dalvelio.com", started());
    }

    @Test
    public void endedTrialShowsTheClaimButtonThatOpensThePlans() {
        String id = TestSupport.loggedInUser();
        // An end date one day in the past ends the trial, which shows the claim layout in place of
        // the empty layout.
        BackendServer.setEndDate(id, LocalDate.now().minusDays(1));
        HomeFragment home = home();
        assertEquals(View.VISIBLE, home.claimLayout.getVisibility());
        assertEquals(View.GONE, home.emptyLayout.getVisibility());
        home.claimLayout.performClick();
        assertTrue(TestSupport.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof PlanTabsFragment));
        // Opening plans from the claim also moves the bottom navigation to nav_notice, the item
        // that shows PlanTabsFragment.
        assertEquals(R.id.nav_notice, activity.bottomNav.getSelectedItemId());
    }

    @Test
    public void cardsOpenTheirTasksWhenTheDailyLimitAllows() throws Exception {
        String id = TestSupport.loggedInUser();
        HomeFragment home = home();
        // Each row pairs a card with the activity class its click must start; go by the table, not
        // the field names.
        Object[][] direct = {{home.cardHelp, Reffer.class}, {home.inviteLayout, Spinn_Wheel.class},
                {home.cardTasks, Notice.class}, {home.cardSpin, Today_payment_History.class}, {home.cardGame, Scratch_view.class}};
        // Each click is checked before the next one, since started() takes exactly one intent per
        // card.
        for (Object[] card : direct) {
            ((View) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(), started());
        }
        // The support link arrives with the app details, so the test waits for telegramLink before
        // clicking the card.
        assertTrue(TestSupport.waitFor(() -> !HomeFragment.telegramLink.isEmpty()));
        home.cardDaily.performClick();
        assertEquals("https://chat.example/dalvelio_support", started());

        // The gift card asks first through an alert dialog; only its positive button starts Quiz.
        home.cardGift.performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        MainScreenTest.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Quiz.class.getName(), started());

        // The day's scratch card is used up (elsewhere): its card now shows the refusal.
        TestSupport.post("pad", "User_ID", id, "Colome_name", "Scratch_Task", "Point_colome_name", "Scratch_Task_Point");
        // With the day's limit reached, the click shows the notice bar and queues no intent.
        home.cardGame.performClick();
        assertTrue(TestSupport.waitFor(() -> home.noticeBar.getVisibility() == View.VISIBLE));
        assertEquals("Your daily limit for this task is over. Come back tomorrow.", text(home.noticeText));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The promo card switches the fragment container to TaskTabsFragment rather than starting
        // an activity.
        home.cardPromo.performClick();
        assertTrue(TestSupport.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof TaskTabsFragment));
    }

    @Test
    public void telegramCardOpensATgLinkAndIgnoresItWithNoAppForIt() {
        TestSupport.loggedInUser();
        // Set before launch so home loads a tg: link rather than the default web link; finally
        // restores it because the server state outlives this test.
        BackendServer.setAppDetail("Telegram", "tg://resolve?domain=dalvelio_support");
        try {
            HomeFragment home = home();
            assertTrue(TestSupport.waitFor(() -> HomeFragment.telegramLink.startsWith("tg:")));
            home.cardDaily.performClick();
            assertEquals("tg://resolve?domain=dalvelio_support", started());
            // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents
            // no activity resolves, so the second click must start nothing and must not crash.
            shadowOf(activity.getApplication()).checkActivities(true);
            home.cardDaily.performClick();
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            BackendServer.setAppDetail("Telegram", "https://chat.example/dalvelio_support");
        }
    }

    @Test
    public void leavingHomeWhileTheNoticeBarShowsDoesNotCrash() throws Exception {
        String id = TestSupport.loggedInUser();
        HomeFragment home = home();
        // Posting to pad marks today's scratch task as used, so the game card shows the notice
        // bar.
        TestSupport.post("pad", "User_ID", id, "Colome_name", "Scratch_Task", "Point_colome_name", "Scratch_Task_Point");
        home.cardGame.performClick();
        assertTrue(TestSupport.waitFor(() -> home.noticeBar.getVisibility() == View.VISIBLE));
        // Going to settings detaches home while the bar's delayed hide is still queued.
        activity.findViewById(R.id.nav_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the bar's 3 s hide must not run on a detached home
        // Reaching this line means the queued callback did not throw, and settings is still the
        // shown page.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment);
    }

    @Test
    public void completedAdsCreditTheTaskAndTheLimitThenRefusesIt() {
        String id = TestSupport.loggedInUser();
        HomeFragment home = home();
        // A completed video ad takes the balance from 0 to 0.5, shows the top banner with the
        // claim string and updates the count text.
        home.cardVideo.performClick();
        assertTrue(TestSupport.waitFor(() -> BackendServer.balance(id) == 0.5));
        assertTrue(TestSupport.waitFor(() -> home.topBanner.getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.claim), text(home.balanceText));
        assertTrue(TestSupport.waitFor(() -> "0.5 BDT".equals(text(home.countText))));

        // The survey ad adds another 0.5, so the balance goes from 0.5 to 1.0.
        home.cardSurvey.performClick();
        assertTrue(TestSupport.waitFor(() -> BackendServer.balance(id) == 1.0));

        // A second video click the same day is refused through the notice bar and credits nothing,
        // so the balance stays 1.0.
        home.cardVideo.performClick();
        assertTrue(TestSupport.waitFor(() -> home.noticeBar.getVisibility() == View.VISIBLE));
        assertEquals("Your daily limit for this task is over. Come back tomorrow.", text(home.noticeText));
        assertEquals(1.0, BackendServer.balance(id), 0.0);
    }

    @Test
    public void incompleteRewardedAdShowsTheAlertAndCreditsNothing() {
        String id = TestSupport.loggedInUser();
        HomeFragment home = home();
        // SKIPPED makes the next shown ad report an unfinished view; finally puts back COMPLETED
        // so a failed wait cannot leave later tests with skipped ads.
        UnityAds.showResult = UnityAds.UnityAdsShowCompletionState.SKIPPED;
        try {
            home.cardVideo.performClick();
            assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            UnityAds.showResult = UnityAds.UnityAdsShowCompletionState.COMPLETED;
        }
        // The app's alert for an unfinished ad; the balance stays 0 and the reward banner stays
        // hidden.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog);
        assertEquals(0.0, BackendServer.balance(id), 0.0);
        assertEquals(View.GONE, home.topBanner.getVisibility());
    }

    @Test
    public void skippedBonusAdCreditsNothing() {
        String id = TestSupport.loggedInUser();
        HomeFragment home = home();
        // Nothing in this test resets showResult, so the wait passes only once the showing code
        // has set it back to COMPLETED after the skipped ad.
        UnityAds.showResult = UnityAds.UnityAdsShowCompletionState.SKIPPED;
        home.cardSurvey.performClick();
        assertTrue(TestSupport.waitFor(() -> UnityAds.showResult == UnityAds.UnityAdsShowCompletionState.COMPLETED));
        home.cardVideo.performClick(); // a completed daily check, credited after the skipped bonus ad
        // A balance of 0.5 is exactly one daily check, which shows the skipped bonus ad credited
        // nothing.
        assertTrue(TestSupport.waitFor(() -> !BackendServer.history(id).isEmpty()));
        assertEquals("DB Daily Check", BackendServer.history(id).get(0).get("Work_name"));
        assertEquals(0.5, BackendServer.balance(id), 0.0);
    }
}
