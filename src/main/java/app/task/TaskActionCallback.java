/*
 * Volley success listener whose behaviour depends on mode; every reply is parsed as JSON with
 * "status" and "message" keys. Modes 0 and 1 serve TaskListFragment: mode 0 goes on to submitTask
 * on success and otherwise shows the server message in the banner; mode 1 starts Youtube_task and
 * hands it three values through static fields. Any other mode, which the MainActivity constructor
 * sets, clears stored profile strings and opens a URL on success, or shows an error dialog
 * otherwise.
 */
package app.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.other.Youtube_task;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import app.ui.ActionDismissListener;

public final class TaskActionCallback implements Response.Listener<String> {
    public final int mode;
    /**
     * Either a TaskListFragment or a MainActivity, depending on the constructor; the casts in
     * onResponse hold only if mode matches the constructor used.
     */
    public final Object owner;
    public final Object payload;
    public final String text;
    public final Object extra;

    /**
     * Parameter order differs from field meaning. For example, submitTask passes (destination id,
     * folder, status, 1), which gives text = destination id, payload = folder and extra = status.
     */
    public TaskActionCallback(TaskListFragment fragment, String text, String payload, String extra, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.text = text;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Always mode 2, which lands in the default branch.
     */
    public TaskActionCallback(MainActivity activity, SharedPreferences prefs, String url, Context context) {
        this.mode = 2;
        this.owner = activity;
        this.payload = prefs;
        this.text = url;
        this.extra = context;
    }

    @Override
    public final void onResponse(String response) {
        String responseText = (String) response;
        Object owner = this.owner;
        Object extra = this.extra;
        String text = this.text;
        Object payload = this.payload;
        switch (this.mode) {
            case 0:
                // Mode 0 forwards text, payload and extra to submitTask as its status, folder and
                // destination id arguments, in that order.
                String folder = (String) payload;
                String destinationId = (String) extra;
                TaskListFragment taskListFragment = (TaskListFragment) owner;
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    // If "status" is missing, getString throws JSONException, which is caught
                    // below and shown as the "Parsing error" toast.
                    if (jsonObject.getString("status").equals("success")) {
                        taskListFragment.submitTask(text, folder, destinationId);
                    } else {
                        taskListFragment.showMessageBanner();
                        taskListFragment.emptyText.setText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(taskListFragment.requireActivity(), "Parsing error", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                TaskListFragment fragment = (TaskListFragment) owner;
                try {
                    JSONObject result = new JSONObject(responseText);
                    if (result.getString("status").equals("success")) {
                        // The success and "No record found" replies both lead to Youtube_task with
                        // the same three static values. The already-completed reply shows the
                        // banner, and any other message does nothing.
                        Intent intent = new Intent(fragment.requireActivity(), Youtube_task.class);
                        fragment.startActivity(intent);
                        Youtube_task.pendingMessage = text;
                        Youtube_task.pendingTitle = (String) payload;
                        Youtube_task.pendingStatus = (String) extra;
                        new SimpleDateFormat("hh:mm").format(new Date());
                    } else if (result.getString("message").contains("No record found for this task ID and user ID.")) {
                        Intent intent = new Intent(fragment.requireActivity(), Youtube_task.class);
                        fragment.startActivity(intent);
                        Youtube_task.pendingMessage = text;
                        Youtube_task.pendingTitle = (String) payload;
                        Youtube_task.pendingStatus = (String) extra;
                    } else if (result.getString("message").contains("You have already completed this task today. Come back tomorrow.")) {
                        fragment.showMessageBanner();
                        fragment.emptyText.setText(result.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.requireActivity(), "Parsing error", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // In the default branch the payload is the preferences, extra is the context to
                // finish, and text is the URL to open.
                SharedPreferences prefs = (SharedPreferences) payload;
                Context ctx = (Context) extra;
                MainActivity activity = (MainActivity) owner;
                try {
                    JSONObject reply = new JSONObject(responseText);
                    String status = reply.getString("status");
                    String msg = reply.getString("message");
                    if (status.equals("success")) {
                        SharedPreferences.Editor editor = prefs.edit();
                        // The keys are overwritten with empty strings rather than removed, so a
                        // later getString with a "" default reads the same either way.
                        editor.putString("user_id", "");
                        editor.putString("Frist_name", "");
                        editor.putString("Last_name", "");
                        editor.putString("reffer", "");
                        editor.putString("Email_address", "");
                        editor.apply();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(text));
                        // The view intent starts in a new task and clears the existing task stack.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The given context is finished only when it is an Activity, and
                        // MainActivity launches the intent either way.
                        if (ctx instanceof Activity) {
                            ((Activity) ctx).finish();
                        }
                        activity.startActivity(intent);
                    } else {
                        // On a non-success status the server's message is shown in an error
                        // dialog; the icon is a raw resource id.
                        new AlertDialog.Builder(ctx)
                            .setTitle("Error")
                            .setMessage(msg)
                            .setIcon(2131755010)
                            .setPositiveButton("OK", new ActionDismissListener(2))
                            .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed gets a fixed retry message instead of the
                    // server text.
                    new AlertDialog.Builder(ctx)
                        .setTitle("Error")
                        .setMessage("Please try again later.1")
                        .setIcon(2131755010)
                        .setPositiveButton("OK", new ActionDismissListener(3))
                        .show();
                }
                break;
        }
    }
}
