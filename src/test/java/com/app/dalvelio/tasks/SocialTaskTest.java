/*
 * Drives the Youtube_task activity through Robolectric in three cases: the full path from opening
 * the link to the credited balance, a refused proof image, and the offline dialog. Each case first
 * puts the task's type, link and work id into Youtube_task's static pending fields through open(),
 * then builds the activity. Time away from the app is simulated by stopping the activity and
 * advancing the paused main looper through TaskHost.later. The proof goes through a real
 * ACTION_PICK round trip from pickProof. BackendServer holds the user's level and balance across
 * these steps.
 */
package com.app.dalvelio.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.other.Youtube_task;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** J21: the social task screen opens the link, completes after 5 s away, takes a proof image and credits the task. */
@RunWith(RobolectricTestRunner.class)
public class SocialTaskTest {
    /**
     * The pending fields are static, so they are assigned before setup() runs create, start and
     * resume; each open() overwrites whatever an earlier test left there.
     */
    private static ActivityController<Youtube_task> open(String type, String link, String workId) {
        Youtube_task.pendingMessage = type;
        Youtube_task.pendingTitle = link;
        Youtube_task.pendingStatus = workId;
        return Robolectric.buildActivity(Youtube_task.class).setup();
    }

    /** Picks a gallery image of the given size as the proof. */
    private static void pickProof(Youtube_task task, int width, int height) throws Exception {
        // Tapping main_card in the loading dialog must start an activity for result, or
        // getNextStartedActivityForResult has nothing to return.
        task.loadingDialog.findViewById(R.id.main_card).performClick();
        Intent pick = shadowOf(task).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The width is part of the file name, for example proof1080.png, so images of different
        // sizes never share a file in the cache directory.
        File png = new File(task.getCacheDir(), "proof" + width + ".png");
        // A new TYPE_INT_RGB image is all black; only its pixel size matters for the screen's size
        // rule.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.fromFile(png);
        // Delivers the pick result to the activity as RESULT_OK, with the file Uri as the chosen
        // image.
        shadowOf(task).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Robolectric decodes a picked image as 100x100 whatever its size, so this screen is small enough for it. */
    @Test
    @Config(qualifiers = "w240dp-h320dp")
    public void awayFiveSecondsThenProofAndSubmitCreditThePoints() throws Exception {
        String id = TestSupport.loggedInUser();
        // Level "2" matches the work id passed to open() below.
        BackendServer.setLevel(id, "2");
        // The system creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Youtube_task> controller = open("YT", "https://video.example/watch?v=2", "2");
        Youtube_task task = controller.get();
        // The YouTube app is installed, so the link opens in it.
        ComponentName player = new ComponentName("com.google.android.youtube", "com.google.android.youtube.Player");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        // The package manager matches the https VIEW intent to this package only when both the
        // activity and its filter are registered.
        shadowOf(task.getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(task.getPackageManager()).addIntentFilterForActivity(player, links);
        // submit_btn starts the link intent that the three asserts below check.
        task.findViewById(R.id.submit_btn).performClick();
        Intent link = shadowOf(task).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("com.google.android.youtube", link.getPackage());
        assertEquals("https://video.example/watch?v=2", link.getDataString());

        // Pausing and stopping the activity stands in for the user leaving it for the linked app.
        controller.pause().stop();
        // 6000 ms is more than the 5 seconds away that the task needs, so every delayed post due
        // in that time runs.
        TaskHost.later(6000);
        assertEquals("Task completed!", task.statusText.getText().toString());
        NotificationManager nm = (NotificationManager) task.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("task_channel", done.getChannelId());
        // After completion the loading dialog stays showing, because pickProof below taps its
        // main_card.
        assertTrue(task.loadingDialog.isShowing());
        // The activity is brought back to the foreground before the proof is picked, as it would
        // be when the user returns.
        controller.start().resume();

        // The decoded image is 100x100, as the note on this test says, so the small screen
        // qualifier is what lets it pass.
        pickProof(task, 1080, 1920);
        assertTrue(task.resultDialog.isShowing());
        task.resultDialog.findViewById(R.id.close_card).performClick();
        assertTrue(TestSupport.waitFor(() -> task.contentLayout.getVisibility() == View.VISIBLE));
        // The balance is read back from BackendServer, so 1.0 shows that the server credited the
        // task, not just that the screen shows a result.
        assertEquals(1.0, BackendServer.balance(id), 0.001);
        // 5100 ms passes the 5 s delay after which the activity opens MainActivity and finishes.
        TaskHost.later(5100);
        assertEquals(MainActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        assertTrue(task.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void tooSmallProofIsRefused() throws Exception {
        TestSupport.loggedInUser();
        Youtube_task task = open("FB", "https://social.example/post/3", "3").get();
        pickProof(task, 40, 40);
        assertEquals("Selected image is too small. Please select a larger image.", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any result dialog is built, so the field is still null.
        assertNull(task.resultDialog);
    }

    @Test
    public void offlineShowsTheNetworkDialog() {
        TestSupport.loggedInUser();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network is what the activity sees as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open("TT", "https://shortvideo.example/v/5", "5");
        // 100 ms lets the posted network check run and show its dialog.
        TaskHost.later(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title is compared verbatim, spelling included.
        assertEquals("NetworK Conection Error?", shadowOf(dialog).getTitle().toString());
    }
}
