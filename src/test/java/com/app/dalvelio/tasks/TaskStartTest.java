/*
 * Checks what happens when a list row's action button is tapped on the YouTube, TikTok and
 * Facebook task lists. A tap either starts Youtube_task with the row's type, link and work id in
 * its static pending fields, or, when the task was already done today, shows the server's message
 * and starts nothing. The fragments read their level from static filter fields, so those are set
 * before a fragment is shown. opened() waits for the start because it only follows a backend
 * answer.
 */
package com.app.dalvelio.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.task.TaskListFragment;
import app.task.WorkFragment;
import app.task.YoutubeTaskFragment;

import com.app.dalvelio.TestSupport;
import com.app.dalvelio.other.Youtube_task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** J20: a row's button checks the daily limit, then the work id, then opens Youtube_task with the task. */
@RunWith(RobolectricTestRunner.class)
public class TaskStartTest {
    private static Intent opened(Fragment host) {
        // The start comes after an asynchronous backend check, so the test polls with peek, which
        // leaves the intent in place.
        TestSupport.waitFor(() -> shadowOf(host.requireActivity()).peekNextStartedActivity() != null);
        // get consumes the intent, so the next call to opened() sees only later starts.
        return shadowOf(host.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void rowOpensTheTaskWithItsLinkTypeAndId() {
        BackendServer.setLevel(TestSupport.loggedInUser(), "2");
        // Both static filters are set before the fragments are shown, because the fragments read
        // them when they load.
        YoutubeTaskFragment.paramMessage = "2";
        TaskListFragment.statusFilter = "2";
        YoutubeTaskFragment youtube = TestSupport.show(new YoutubeTaskFragment());
        assertTrue(TestSupport.waitFor(() -> youtube.workList.size() == 2));
        // Row 0 of the YouTube list is work id 1, as the asserts below expect.
        TaskHost.clickRow(youtube.recyclerView, 0);
        assertEquals(Youtube_task.class.getName(), opened(youtube).getComponent().getClassName());
        assertEquals("YT", Youtube_task.pendingMessage);
        assertEquals("https://video.example/watch?v=1", Youtube_task.pendingTitle);
        assertEquals("1", Youtube_task.pendingStatus);

        TaskListFragment tiktok = TestSupport.show(new TaskListFragment());
        assertTrue(TestSupport.waitFor(() -> tiktok.workList.size() == 2));
        // Row 1 of the TikTok list is work id 6; the pending fields now hold this row, overwriting
        // the YouTube values.
        TaskHost.clickRow(tiktok.recyclerView, 1);
        assertEquals(Youtube_task.class.getName(), opened(tiktok).getComponent().getClassName());
        assertEquals("TT", Youtube_task.pendingMessage);
        assertEquals("https://shortvideo.example/v/6", Youtube_task.pendingTitle);
        assertEquals("6", Youtube_task.pendingStatus);
    }

    @Test
    public void taskDoneTodayShowsTheServerMessage() throws Exception {
        String id = TestSupport.loggedInUser();
        BackendServer.setLevel(id, "2");
        // Posts to padd2 for this user with work id 3 and type FB before the list is shown, so the
        // tap on that task's row is refused.
        TestSupport.post("padd2", "User_ID", id, "Point_colome_name", "Fb_Task_Point", "Colome_name", "Fb_Task", "Work_id", "3", "Work_Type", "FB");
        WorkFragment.statusFilter = "2";
        WorkFragment facebook = TestSupport.show(new WorkFragment());
        assertTrue(TestSupport.waitFor(() -> facebook.workList.size() == 2));
        // Row 0 of the Facebook list is work id 3, the task posted above.
        TaskHost.clickRow(facebook.recyclerView, 0);
        assertTrue(TestSupport.waitFor(() -> facebook.emptyText.getText().toString()
                .equals("You have already completed this task today. Come back tomorrow.")));
        // The message is shown inside loadingLayout, which stays visible.
        assertEquals(View.VISIBLE, facebook.loadingLayout.getVisibility());
        // Null means the refusal started no activity at all.
        assertNull(shadowOf(facebook.requireActivity()).getNextStartedActivity());
    }
}
