/*
 * Exercises the income history screen against the backend. A credited task appears as one row with
 * its label, coin suffix and icon. An account with no history shows the empty banner until a pull
 * to refresh brings in new work. Both tests log in a fresh user first, so the history starts empty
 * and only credits made here can appear. Loading is asynchronous, so checks on records or
 * visibility wait through TestSupport.waitFor rather than reading at once.
 */
package com.app.dalvelio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.setting.Income_History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J39: income history rows with their icons, the empty banner, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class IncomeHistoryTest {

    /**
     * Posts the pad action for the given user with the YouTube task's column names, which credits
     * that task. The assert makes a refused credit fail here rather than later as a missing row.
     */
    private static void creditYoutubeTask(String id) throws Exception {
        assertEquals("success", TestSupport.post("pad", "User_ID", id, "Colome_name", "Youtube_Task", "Point_colome_name", "Youtube_Task_Point").getString("status"));
    }

    @Test
    public void showsTheCreditedTaskWithItsIcon() throws Exception {
        String id = TestSupport.loggedInUser();
        creditYoutubeTask(id);
        Income_History activity = Robolectric.buildActivity(Income_History.class).setup().get();
        // One credit gives exactly one record. A second row would mean a duplicate or a leftover
        // entry.
        assertTrue(TestSupport.waitFor(() -> activity.records.size() == 1));
        assertEquals(View.VISIBLE, activity.listViews.getVisibility());
        // Asks the adapter for the first row directly, with no recycled view, so the row is
        // inflated even though no layout pass has run.
        View row = activity.listViews.getAdapter().getView(0, null, activity.listViews);
        assertEquals("YT Youtube Task", ((TextView) row.findViewById(R.id.methode)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.coin)).getText().toString().endsWith(" Coin"));
        // The shadow records which drawable resource the image was created from, so the icon is
        // compared by resource id.
        assertEquals(R.drawable.youtube, shadowOf(((ImageView) row.findViewById(R.id.social_logo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyHistoryShowsTheBannerAndRefreshLoadsNewWork() throws Exception {
        String id = TestSupport.loggedInUser();
        Income_History activity = Robolectric.buildActivity(Income_History.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> activity.nodata.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertEquals("No Tranjection Yet.", activity.n.getText().toString());

        // The credit is made after the first load, so it only appears once the pull on the next
        // line reloads the list.
        creditYoutubeTask(id);
        TestSupport.pull(activity.swipeRefreshLayout);
        assertTrue(TestSupport.waitFor(() -> activity.records.size() == 1));
        assertEquals(View.GONE, activity.nodata.getVisibility());
    }
}
