/*
 * Runs one of several delayed screen steps, picked by tag, against an owner whose type depends on
 * that tag. Each case casts owner to the screen that posted it, so a tag paired with the wrong
 * owner throws ClassCastException. Tags 14, 20 and 22 act only on views or activities. Tag 18
 * builds a JSON body from the API key and the stored user id, then posts it with Volley and hands
 * the reply to TaggedCallback. Any other tag falls through the switch and does nothing.
 */
package tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.other.Youtube_task;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.TaggedCallback;
import app.task.TaskListFragment;
import app.task.WorkFragment;
import config.ApiConfig;
import errors.NoOpErrorListener;

/** Steps posted on a screen's handler; the tag picks the step. 18 = MainActivity's account check on resume. */
public final class DelayedHideRunnable implements Runnable {
    /**
     * Cast in run to the type that the tag expects, so the caller must pair them correctly.
     */
    public final Object owner;
    public final int tag;

    public DelayedHideRunnable(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 14: {
                // The task was credited: leave the task screen for the main screen.
                Youtube_task task = (Youtube_task) owner;
                task.contentLayout.setVisibility(View.GONE);
                task.startActivity(new Intent(task, MainActivity.class));
                // finish comes after startActivity so the task screen leaves the back stack and
                // MainActivity takes its place.
                task.finish();
                return;
            }
            case 20:
                // Hide the Facebook list's message banner.
                ((WorkFragment) owner).loadingLayout.setVisibility(View.GONE);
                return;
            case 22:
                // Hide the TikTok list's message banner.
                ((TaskListFragment) owner).loadingLayout.setVisibility(View.GONE);
                return;
            case 18: {
                // A blocked or unknown account is signed out by TaggedCallback 11.
                MainActivity activity = (MainActivity) owner;
                SharedPreferences prefs = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                JSONObject body = new JSONObject();
                try {
                    body.put("api_key", ApiConfig.apiKey);
                    // With no stored user id, the request still goes out, carrying the getString
                    // default.
                    body.put("USER_ID", prefs.getString("user_id", ""));
                } catch (JSONException e) {
                    Log.e("DelayedHideRunnable", "account check not sent", e);
                    // If the body cannot be built, nothing is sent and the callback never runs, so
                    // the account stays signed in.
                    return;
                }
                JsonObjectRequest request = new JsonObjectRequest("https://api.example/App2/App2/TIAU/get_user_details.php",
                        body, new TaggedCallback(activity, 11, prefs), new NoOpErrorListener(18));
                // Caching is off so every resume asks the server afresh rather than reusing an
                // earlier answer.
                request.setShouldCache(false);
                // A new request queue is created for each check rather than shared.
                Volley.newRequestQueue(activity).add(request);
                return;
            }
        }
    }
}
