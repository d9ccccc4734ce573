/*
 * Tests the three-tab task screen: each tab lists only its own work type, a pull reloads the list,
 * and a failed reload still stops every spinner. It also checks that level 1 sees the lock notice
 * and that a user with no tasks sees the empty banner for about three seconds. level() writes the
 * same level into the static filter field of all three list fragments. page() finds a tab's
 * fragment among TaskTabsFragment's children, and allOf() is the common check for a loaded list.
 */
package com.app.dalvelio.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dalvelio.ui.TaskTabsFragment;
import app.task.TaskListFragment;
import app.task.WorkFragment;
import app.task.YoutubeTaskFragment;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** J19: the task tabs list their own type, lock level-1 accounts, show the banner without data, reload on pull. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabsTest {
    private static void level(String level) {
        // The three list fragments each keep their own static filter, so all three must be set
        // before any tab is shown.
        WorkFragment.statusFilter = level;
        TaskListFragment.statusFilter = level;
        YoutubeTaskFragment.paramMessage = level;
    }

    private static <F extends Fragment> F page(TaskTabsFragment tabs, Class<F> type) {
        // Returns the first child fragment of the requested type; a page that has not been created
        // yet ends in the AssertionError below.
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static boolean allOf(List<HashMap<String, String>> rows, String type) {
        // A list passes only with exactly two rows whose Work_Type contains the type; contains
        // also accepts longer values that hold it.
        return rows.size() == 2 && rows.stream().allMatch(r -> r.get("Work_Type").contains(type));
    }

    @Test
    public void eachTabListsItsTypeAndPullReloads() throws Exception {
        BackendServer.setLevel(TestSupport.loggedInUser(), "2");
        level("2");
        TaskTabsFragment tabs = TestSupport.show(new TaskTabsFragment());
        assertEquals("YouTube", tabs.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Facebook", tabs.tabLayout.getTabAt(1).getText().toString());
        assertEquals("TikTok", tabs.tabLayout.getTabAt(2).getText().toString());
        YoutubeTaskFragment youtube = page(tabs, YoutubeTaskFragment.class);
        WorkFragment facebook = page(tabs, WorkFragment.class);
        assertTrue(TestSupport.waitFor(() -> allOf(youtube.workList, "YT") && allOf(facebook.workList, "FB")));
        // The TikTok page is looked up only after this switch and 100 ms of looper time, because
        // before that the pager has not created it.
        tabs.viewPager.setCurrentItem(2);
        TaskHost.later(100);
        TaskListFragment tiktok = page(tabs, TaskListFragment.class);
        assertTrue(TestSupport.waitFor(() -> allOf(tiktok.workList, "TT")));
        // Checks that the adapter shows the same two rows that workList holds.
        assertEquals(2, tiktok.recyclerView.getAdapter().getItemCount());

        TestSupport.pull(youtube.swipeRefreshLayout);
        // A pull clears the list at once, so the reload is seen refilling it rather than keeping
        // the old rows.
        assertEquals(0, youtube.workList.size());
        assertTrue(TestSupport.waitFor(() -> allOf(youtube.workList, "YT") && !youtube.swipeRefreshLayout.isRefreshing()));
        TestSupport.pull(tiktok.swipeRefresh);
        assertTrue(TestSupport.waitFor(() -> allOf(tiktok.workList, "TT") && !tiktok.swipeRefresh.isRefreshing()));

        BackendServer.unavailable = true; // a failed reload stops each tab's spinner too
        try {
            TestSupport.pull(youtube.swipeRefreshLayout);
            TestSupport.pull(facebook.swipeRefresh);
            TestSupport.pull(tiktok.swipeRefresh);
            assertTrue(TestSupport.waitFor(() -> !youtube.swipeRefreshLayout.isRefreshing()
                    && !facebook.swipeRefresh.isRefreshing() && !tiktok.swipeRefresh.isRefreshing()));
        } finally {
            // The flag is static, so it is reset in finally; otherwise every later test would meet
            // an unavailable backend.
            BackendServer.unavailable = false;
        }
    }

    @Test
    public void levelOneSeesTheLockNotice() {
        TestSupport.loggedInUser();
        // Level 1 is set only in the static filters; the account's backend level is left unset.
        level("1");
        TaskTabsFragment tabs = TestSupport.show(new TaskTabsFragment());
        // One second of looper time lets every tab finish its first load.
        TaskHost.later(1000);
        YoutubeTaskFragment youtube = page(tabs, YoutubeTaskFragment.class);
        assertEquals(View.VISIBLE, youtube.noticeLayout.getVisibility());
        assertEquals(View.GONE, youtube.recyclerView.getVisibility());
        assertEquals(0, youtube.workList.size());
        // The Facebook and TikTok pages show the lock through dataLayout rather than noticeLayout.
        assertEquals(View.VISIBLE, page(tabs, WorkFragment.class).dataLayout.getVisibility());
        tabs.viewPager.setCurrentItem(2);
        TaskHost.later(100);
        assertEquals(View.VISIBLE, page(tabs, TaskListFragment.class).dataLayout.getVisibility());
    }

    @Test
    public void noDataShowsTheBannerForThreeSeconds() {
        // Starts the backend without logging a user in, then saves an id that no test user has, so
        // the list comes back empty.
        TestSupport.startBackend();
        TestSupport.prefs().edit().putString("user_id", "999999").apply();
        level("2");
        WorkFragment facebook = TestSupport.show(new WorkFragment());
        assertTrue(TestSupport.waitFor(() -> facebook.noDataLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, facebook.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, facebook.loadingLayout.getVisibility());
        // The empty text uses the app's no_task_found string, read through the fragment so it
        // matches the test's locale.
        assertEquals(facebook.getString(R.string.no_task_found), facebook.emptyText.getText().toString());
        // 3100 ms is just past the three seconds for which the banner stays up.
        TaskHost.later(3100);
        assertEquals(View.GONE, facebook.loadingLayout.getVisibility());
    }
}
