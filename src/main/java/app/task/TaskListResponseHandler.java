/*
 * Turns a Volley reply into the list that YoutubeTaskFragment shows. On success it refills the
 * fragment's workList with YouTube items and installs a new adapter. On failure it stops the
 * refresh spinner and posts an event chosen by type. One instance can serve as both listener and
 * error listener.
 */
package app.task;

import bus.EventBus;
import events.ErrorEvent;
import events.HomeEvent;
import events.LoadActionEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dalvelio.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the task-list reply for fragment. type selects which event onErrorResponse posts when
 * the request fails.
 */
public final class TaskListResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final YoutubeTaskFragment fragment;
    public final int type;

    public TaskListResponseHandler(YoutubeTaskFragment youtubeTaskFragment, int i) {
        this.type = i;
        this.fragment = youtubeTaskFragment;
    }

    /**
     * Type 1 posts LoadActionEvent and type 2 posts HomeEvent; any other type, such as 0 from
     * loadTasks or 3 from submitTask, posts ErrorEvent.
     */
    @Override // j1.j
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        switch (this.type) {
            case 1:
                EventBus.post(new LoadActionEvent(23));
                break;
            case 2:
                EventBus.post(new HomeEvent(23));
                break;
            default:
                EventBus.post(new ErrorEvent(24));
                break;
        }
    }

    @Override // j1.k
    public void onResponse(String obj) {
        String response = (String) obj;
        YoutubeTaskFragment youtubeTaskFragment = this.fragment;
        ArrayList taskList = youtubeTaskFragment.workList;
        // The list is emptied before parsing, so a failed or non-success reply leaves no stale
        // tasks.
        taskList.clear();
        youtubeTaskFragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("success")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // getString throws when an item lacks one of the four keys, and the catch below
                // then stops with only the earlier items in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    HashMap hashMap = new HashMap();
                    hashMap.put("Work_ID", item.getString("Work_ID"));
                    hashMap.put("Work_Type", item.getString("Work_Type"));
                    hashMap.put("Work_link", item.getString("Work_link"));
                    hashMap.put("Work_Driscription", item.getString("Work_Driscription"));
                    // Only YouTube tasks are listed here
                    if (item.getString("Work_Type").contains("YT")) {
                        taskList.add(hashMap);
                    }
                }
                // A new adapter is built for every reply instead of an existing one being
                // notified.
                WorkAdapter workAdapter = new WorkAdapter(2, youtubeTaskFragment);
                RecyclerView recyclerView = youtubeTaskFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(workAdapter);
                    RecyclerView recyclerView2 = youtubeTaskFragment.recyclerView;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(youtubeTaskFragment.requireActivity()));
                }
                youtubeTaskFragment.emptyLayout.setVisibility(8);
                youtubeTaskFragment.recyclerView.setVisibility(0);
            } else {
                // A non-success status shows the empty layout in place of the list, together with
                // a load-failure message.
                youtubeTaskFragment.emptyLayout.setVisibility(0);
                youtubeTaskFragment.recyclerView.setVisibility(8);
                youtubeTaskFragment.showMessage();
                youtubeTaskFragment.messageText.setText(R.string.task_not_load);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            youtubeTaskFragment.showMessage();
            youtubeTaskFragment.messageText.setText("Unexpected response format.");
        }
    }
}
