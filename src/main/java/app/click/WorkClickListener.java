/*
 * On a row click it reads the saved user_id, which is empty when none is stored, builds one
 * TaskRequest whose listeners depend on mode and sends it. The adapter's host must fit the mode,
 * or the cast fails: mode 1 needs a WorkFragment, mode 2 a TaskListFragment, and any other mode a
 * YoutubeTaskFragment.
 */
package app.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.task.TaskActionCallback;
import app.task.TaskActionListener;
import app.task.TaskListFragment;
import app.task.TaskListResponseHandler;
import app.task.TaskRequest;
import app.task.TaskResultListener;
import app.task.WorkAdapter;
import app.task.WorkFragment;
import app.task.WorkListCallback;
import app.task.WorkListResponse;
import app.task.YoutubeTaskFragment;
import android.content.Context;

/**
 * The row button of the task lists. It first checks the user's daily limit for the list's column;
 * the list's listener then checks the work id and opens Youtube_task. Modes 1 (Facebook) and 3
 * (YouTube) get (type, id, link), mode 2 (TikTok) gets (id, link, type).
 */
public final class WorkClickListener implements View.OnClickListener {
    public final WorkAdapter adapter;
    public final String first;
    public final String second;
    public final String third;
    public final int mode;

    public WorkClickListener(WorkAdapter adapter, String first, String second, String third, int mode) {
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Fragment host = adapter.host;
        String userId = host.requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("user_id", "");
        Request request;
        switch (mode) {
            case 1:
                WorkFragment facebook = (WorkFragment) host;
                // Modes 1 and 3 pass the row's fields on as second, third, first; mode 2 keeps the
                // stored order first, second, third.
                request = new TaskRequest(new TaskActionListener(facebook, second, third, first, 0),
                        new WorkListResponse(facebook, 1), userId);
                break;
            case 2:
                TaskListFragment tiktok = (TaskListFragment) host;
                request = new TaskRequest(new TaskActionCallback(tiktok, first, second, third, 0),
                        new WorkListCallback(tiktok, 1), userId);
                break;
            // default covers mode 3 and any other value.
            default:
                YoutubeTaskFragment youtube = (YoutubeTaskFragment) host;
                request = new TaskRequest(0, new TaskListResponseHandler(youtube, 1),
                        new TaskResultListener(youtube, second, third, first, 0), userId);
                break;
        }
        // Caching is off, so every click asks the server again instead of reusing an earlier
        // answer.
        request.setShouldCache(false);
        // Every click creates and starts a new request queue; none is shared.
        Volley.newRequestQueue(host.requireActivity()).add(request);
    }
}
