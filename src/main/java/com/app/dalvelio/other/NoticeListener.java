package com.app.dalvelio.other;

import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeListener implements j1.k, j1.j {

    public final Notice parent;

    public NoticeListener(Notice notice) {
        this.parent = notice;
    }

    @Override
    public void f(Object obj) {
        String response = (String) obj;
        Notice notice = this.parent;
        try {
            JSONObject root = new JSONObject(response);
            if (!root.getString("status").equals("success")) {
                notice.emptyLayout.setVisibility(0);
                notice.loadingView.setVisibility(8);
                return;
            }
            JSONArray array = root.getJSONArray("data");
            ArrayList<HashMap<String, String>> newsList = notice.noticeList;
            newsList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jSONObject = array.getJSONObject(i);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Title", jSONObject.getString("Title"));
                hashMap.put("Massage", jSONObject.getString("Massage"));
                hashMap.put("Date_Time", jSONObject.getString("Date_Time"));
                newsList.add(hashMap);
            }
            BaseAdapter baseAdapter = notice.noticeAdapter;
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notice.errorLayout.setVisibility(0);
            notice.loadingView.setVisibility(8);
            notice.emptyLayout.setVisibility(8);
        }
    }

    @Override
    public void g(j1.l_2 error) {
        Notice notice = this.parent;
        error.printStackTrace();
        Toast.makeText(notice, "Connection error. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
