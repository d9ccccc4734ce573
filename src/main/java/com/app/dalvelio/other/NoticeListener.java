/*
 * Handles the reply to the Notice screen's request and fills its list. A success status replaces
 * the contents of noticeList with one map per item holding Title, Massage and Date_Time, then
 * tells the adapter and hides the loader. Any other status shows the container and hides the
 * loader but leaves the list as it was. Malformed JSON shows the overlay instead, and a network
 * failure only shows a toast.
 */
package com.app.dalvelio.other;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class NoticeListener implements Response.Listener<String>, Response.ErrorListener {

    public final Notice parent;

    public NoticeListener(Notice notice) {
        this.parent = notice;
    }

    @Override
    public void onResponse(String obj) {
        String response = (String) obj;
        Notice notice = this.parent;
        try {
            JSONObject root = new JSONObject(response);
            // getString throws JSONException when status is missing, which sends control to the
            // catch block.
            if (!root.getString("status").equals("success")) {
                notice.containerLayout.setVisibility(View.VISIBLE);
                // 8 is the value of View.GONE.
                notice.loadingView.setVisibility(8);
                return;
            }
            JSONArray array = root.getJSONArray("data");
            ArrayList<HashMap<String, String>> newsList = notice.noticeList;
            // The list is cleared in place because TypedListAdapter reads this same noticeList
            // instance; a repeated reply therefore replaces entries and never adds duplicates.
            newsList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jSONObject = array.getJSONObject(i);
                HashMap<String, String> hashMap = new HashMap<>();
                // The keys are the JSON field names exactly, because TypedListAdapter reads them
                // back under the same names; an item missing any field throws and ends the loop in
                // the catch block.
                hashMap.put("Title", jSONObject.getString("Title"));
                hashMap.put("Massage", jSONObject.getString("Massage"));
                hashMap.put("Date_Time", jSONObject.getString("Date_Time"));
                newsList.add(hashMap);
            }
            BaseAdapter baseAdapter = notice.adapter;
            // The adapter may still be null; the list is filled either way.
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetChanged();
            }
            notice.loadingView.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            notice.overlayLayout.setVisibility(View.VISIBLE);
            notice.loadingView.setVisibility(8);
            notice.containerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Notice notice = this.parent;
        error.printStackTrace();
        Toast.makeText(notice, "Connection error. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
