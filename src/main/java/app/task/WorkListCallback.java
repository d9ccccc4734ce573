/*
 * Handles both success and error replies for TaskListFragment's requests. On a "success" status,
 * each "data" item is copied into a map of four strings and kept only if its Work_Type contains
 * "TT", and then a fresh WorkAdapter is attached. Any other status, or a reply that cannot be
 * parsed, shows the banner with an error text. Errors only stop the refresh spinner and post an
 * event chosen by mode.
 */
package app.task;

import events.ErrorEvent;
import events.HomeEvent;

import bus.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dalvelio.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WorkListCallback implements Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final TaskListFragment fragment;

    public WorkListCallback(TaskListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        String responseStr = (String) response;
        TaskListFragment fragment = this.fragment;
        ArrayList workList = fragment.workList;
        // The list is cleared before parsing, so a failed reply leaves it empty rather than
        // showing stale rows.
        workList.clear();
        // The spinner is stopped first, so it ends on every path, including the parse failure.
        fragment.swipeRefresh.setRefreshing(false);

        try {
            JSONObject json = new JSONObject(responseStr);
            String status = json.getString("status");

            if (status.equals("success")) {
                JSONArray array = json.getJSONArray("data");

                // For example, with types "TT", "YT" and "TT2", the first and third are kept. A
                // missing key throws and stops the loop; rows already added stay, but no adapter
                // is set.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    HashMap map = new HashMap();
                    map.put("Work_ID", item.getString("Work_ID"));
                    map.put("Work_Type", item.getString("Work_Type"));
                    map.put("Work_link", item.getString("Work_link"));
                    map.put("Work_Driscription", item.getString("Work_Driscription"));
                    String type = item.getString("Work_Type");
                    if (type.contains("TT")) {
                        workList.add(map);
                    }
                }

                // A new adapter is built for every reply, with mode 1 and the fragment.
                WorkAdapter adapter = new WorkAdapter(1, fragment);
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.setAdapter(adapter);
                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
                }

                // A success reply with no matching items still hides noDataLayout and shows the
                // list, which is then empty.
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.showMessageBanner();
                fragment.emptyText.setText(R.string.response_error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.showMessageBanner();
            // After a parse error, the visibility of noDataLayout and the list is left unchanged.
            fragment.emptyText.setText("Unexpected response format.");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefresh.setRefreshing(false);
        // Mode 1 posts an ErrorEvent; every other mode, including 0 from loadTasks and 2 from
        // submitTask, posts a HomeEvent.
        switch (mode) {
            case 1: {
                EventBus.post(new ErrorEvent(22));
                break;
            }
            default: {
                EventBus.post(new HomeEvent(23));
                break;
            }
        }
    }
}
