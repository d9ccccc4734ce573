/*
 * Handles the string reply of a Volley request made for a Youtube_task. onResponse parses the body
 * as JSON. A status of "success" shows a confirmation text, slides up the content panel and
 * schedules a DelayedHideRunnable for 5 seconds later. Any other status shows the server's
 * "message" in a short toast. A request failure posts a HomeEvent with code 15 to the event bus.
 */
package com.app.dalvelio.other;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.app.dalvelio.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final Youtube_task task;

    public OrderResponseListener(Youtube_task youtube_task) {
        this.task = youtube_task;
    }

    @Override
    public void onResponse(String obj) {
        String response = (String) obj;
        String title = Youtube_task.pendingTitle;
        Youtube_task youtube_task = this.task;
        youtube_task.getClass();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("success")) {
                youtube_task.messageText.setText("Poind Add\nPlease Wait for redirect auto...");
                // 0 is View.VISIBLE. If a success arrives while the panel is already up, only the
                // text changes, and no second animation or hide is scheduled.
                if (youtube_task.contentLayout.getVisibility() != 0) {
                    youtube_task.contentLayout.setVisibility(0);
                    Animation loadAnimation = AnimationUtils.loadAnimation(youtube_task, R.anim.panel_slide_up);
                    youtube_task.contentLayout.startAnimation(loadAnimation);
                    youtube_task.mainHandler.postDelayed(new tasks.DelayedHideRunnable(youtube_task, 14), 5000L);
                }
            } else {
                Toast.makeText(youtube_task, jsonObject.getString("message"), 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(youtube_task, "Parsing error", 0).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String title = Youtube_task.pendingTitle;
        this.task.getClass();
        bus.EventBus.post(new events.HomeEvent(15));
    }
}
