/*
 * Runs the Today_payment_History screen against BackendServer's payment proofs. The test waits for
 * two grid cells, opens the first cell's image as a full-screen dialog, and closes it with its
 * cancel button. It then empties the list behind the grid and pulls to refresh, expecting the
 * spinner off at once and two proofs reloaded.
 */
package com.app.dalvelio.games;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.fragment.Today_payment_History;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J26: the grid of payment proofs, the full-screen preview, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class TodayPaymentsTest {

    @Test
    public void gridPreviewAndRefresh() throws Exception {
        TestSupport.loggedInUser();
        // Robolectric creates no manifest provider by itself: this one gives Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.app.dalvelio.com.squareup.picasso");
        Today_payment_History screen = Robolectric.buildActivity(Today_payment_History.class).setup().get();
        // A grid count of 2 means the proof list arrived and the adapter was updated.
        assertTrue(TestSupport.waitFor(() -> screen.paymentGrid.getAdapter().getCount() == 2));

        View cell = screen.paymentGrid.getAdapter().getView(0, null, screen.paymentGrid);
        // Tapping the image opens the preview as a dialog, read back as the latest one shown.
        cell.findViewById(R.id.payment_img).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.image1));
        // The cancel button must dismiss the preview.
        preview.findViewById(R.id.cancelbutn_sweetalirt).performClick();
        assertFalse(preview.isShowing());

        // Emptied first, so reaching size 2 after the pull proves the refresh reloaded it.
        screen.payments.clear();
        TestSupport.pull(screen.swipeRefresh);
        assertFalse(screen.swipeRefresh.isRefreshing());
        assertTrue(TestSupport.waitFor(() -> screen.payments.size() == 2));
    }
}
