/*
 * Acts on the server's reply for a task by reading the JSON status. For type 0 or 1, a success
 * goes on to submitTask. For other types it opens the Youtube_task screen and passes it the three
 * strings. Server messages appear in the fragment's message box, and replies that cannot be parsed
 * give a toast.
 */
package app.task;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.app.dalvelio.other.Youtube_task;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a task request. Types 0 and 1 continue through submitTask, and any other type
 * opens Youtube_task.
 */
public final class TaskResultListener implements Response.Listener<String> {
    public final YoutubeTaskFragment fragment;
    public final String message;
    public final String title;
    public final String status;
    public final int type;

    /**
     * The three strings are stored as given; submitTask passes its originId as message and its
     * taskId as status.
     */
    public TaskResultListener(YoutubeTaskFragment youtubeTaskFragment, String message, String title, String status, int type) {
        this.type = type;
        this.fragment = youtubeTaskFragment;
        this.message = message;
        this.title = title;
        this.status = status;
    }

    @Override // j1.k
    public final void onResponse(String obj) {
        switch (this.type) {
            case 0:
            case 1:
                String response = (String) obj;
                YoutubeTaskFragment youtubeTaskFragment = this.fragment;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        // Success moves on to submitTask, whose listener has type 2 and so lands
                        // in the default branch below.
                        youtubeTaskFragment.submitTask(this.message, this.title, this.status);
                    } else {
                        youtubeTaskFragment.showMessage();
                        // A missing message field throws and ends in the parsing-error toast.
                        youtubeTaskFragment.messageText.setText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(youtubeTaskFragment.requireActivity(), "Parsing error", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                String pendingMessage = this.message;
                String pendingTitle = this.title;
                String pendingStatus = this.status;
                String result = (String) obj;
                YoutubeTaskFragment taskFragment = this.fragment;
                try {
                    JSONObject resultObject = new JSONObject(result);
                    if (resultObject.getString("status").equals("success")) {
                        taskFragment.startActivity(new Intent(taskFragment.requireActivity(), Youtube_task.class));
                        // The strings are passed through static fields of Youtube_task rather than
                        // as intent extras.
                        Youtube_task.pendingMessage = pendingMessage;
                        Youtube_task.pendingTitle = pendingTitle;
                        Youtube_task.pendingStatus = pendingStatus;
                        new SimpleDateFormat("hh:mm").format(new Date());
                    } else if (resultObject.getString("message").contains("No record found for this task ID and user ID.")) {
                        taskFragment.startActivity(new Intent(taskFragment.requireActivity(), Youtube_task.class));
                        Youtube_task.pendingMessage = pendingMessage;
                        Youtube_task.pendingTitle = pendingTitle;
                        Youtube_task.pendingStatus = pendingStatus;
                    } else if (resultObject.getString("message").contains("You have already completed this task today. Come back tomorrow.")) {
                        taskFragment.showMessage();
                        taskFragment.messageText.setText(resultObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(taskFragment.requireActivity(), "Parsing error", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }
}
