/*
 * Takes the list, adapter and views from the fragment by kind, then parses the answer. On success
 * each object in data becomes a HashMap of its keys and their string values, and the list is
 * shown; otherwise the list is emptied and the empty layout shows the server's message before the
 * fragment's notice runs.
 */
package app.dispatch;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.TransactionListFragment;

import com.app.dalvelio.other.TypedListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a history list from its server answer: kind 16 the plan/deposit history (RefreshListFragment), 17 the
 * withdraw history (TransactionListFragment). A non-success answer shows the empty state and the notice banner.
 */
public final class RefreshCallback implements Response.Listener<String> {
    public final Object fragment;
    public final int kind;

    public RefreshCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        ArrayList items;
        TypedListAdapter adapter;
        ListView listView;
        RelativeLayout emptyLayout;
        TextView statusText;
        // Only 16 is tested; every other kind is taken as a TransactionListFragment, and any other
        // fragment fails the cast.
        if (kind == 16) {
            RefreshListFragment f = (RefreshListFragment) fragment;
            items = f.items;
            adapter = f.itemAdapter;
            listView = f.listView;
            emptyLayout = f.emptyStateLayout;
            statusText = f.statusText;
        } else {
            TransactionListFragment f = (TransactionListFragment) fragment;
            items = f.items;
            adapter = f.adapter;
            listView = f.listView;
            emptyLayout = f.emptyLayout;
            statusText = f.statusText;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equals("success")) {
                JSONArray data = json.getJSONArray("data");
                // Replaced, not appended, so a refresh does not repeat rows.
                items.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject row = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    // Every value is read with getString, so a row {"id": 5} is stored as id
                    // mapped to "5".
                    for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        map.put(key, row.getString(key));
                    }
                    items.add(map);
                }
                // The adapter is told only after the list is refilled, and the list view becomes
                // visible only when the rows are in place.
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                return;
            }
            // The list is cleared here too, so rows from an earlier success do not stay behind the
            // empty state.
            items.clear();
            adapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            // message is read last, so an answer without it has already hidden the list when the
            // exception is logged.
            statusText.setText(json.getString("message"));
            if (kind == 16) {
                ((RefreshListFragment) fragment).showNotice();
            } else {
                ((TransactionListFragment) fragment).showNotice();
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the views stay as the earlier steps left them.
            Log.e("RefreshCallback", "history " + kind + " unreadable", e);
        }
    }
}
