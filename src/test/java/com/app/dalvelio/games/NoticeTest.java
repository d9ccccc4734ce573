/*
 * Runs the Notice screen against BackendServer's notice list. The first test waits for two rows,
 * checks the first row's text and that the loading view and empty layout are hidden, then empties
 * the adapter's list and pulls to refresh. The second test empties the server's list itself,
 * expects the empty layout with no rows, and restores the list afterwards.
 */
package com.app.dalvelio.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.other.Notice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: get_notice.php fills the list; no notices shows the empty layout; pull to refresh loads it again. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void noticesLoadAndRefresh() throws Exception {
        TestSupport.loggedInUser();
        Notice notice = Robolectric.buildActivity(Notice.class).setup().get();
        // Two rows is the size of BackendServer's notice list as other tests leave it.
        assertTrue(TestSupport.waitFor(() -> notice.listView.getAdapter().getCount() == 2));
        assertEquals(View.GONE, notice.loadingView.getVisibility());
        assertEquals(View.GONE, notice.containerLayout.getVisibility());
        // A null convertView makes the adapter inflate a fresh row, so the row is checked without
        // laying out the list.
        View row = notice.listView.getAdapter().getView(0, null, notice.listView);
        assertEquals("Welcome", ((TextView) row.findViewById(R.id.text)).getText().toString());

        // Clearing the list first means a count of 2 later can only come from the refresh reload.
        notice.noticeList.clear();
        TestSupport.pull(notice.refreshLayout);
        // Checked right after the pull, so the listener must turn the spinner off before the reply
        // arrives.
        assertFalse(notice.refreshLayout.isRefreshing());
        assertTrue(TestSupport.waitFor(() -> notice.listView.getAdapter().getCount() == 2));
    }

    @Test
    public void noNoticesShowTheEmptyLayout() {
        TestSupport.loggedInUser();
        // BackendServer hands back its own list, so clearing it empties what the notice endpoint
        // serves.
        List<Map<String, Object>> notices = BackendServer.notices();
        List<Map<String, Object>> saved = new ArrayList<>(notices);
        notices.clear();
        try {
            Notice notice = Robolectric.buildActivity(Notice.class).setup().get();
            assertTrue(TestSupport.waitFor(() -> notice.containerLayout.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, notice.loadingView.getVisibility());
            assertEquals(0, notice.listView.getAdapter().getCount());
        } finally {
            // Restored in finally so later tests still see the notices even when an assertion
            // fails.
            notices.addAll(saved);
        }
    }
}
