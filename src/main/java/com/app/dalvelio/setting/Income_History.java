/*
 * Lists the user's income history with pull-to-refresh. onCreate applies the saved language and
 * wires the list to a TypedListAdapter, a ListScrollListener and an ActivityCallback refresh
 * handler. When a user_id is stored, loadHistory sends a Volley request whose results go to
 * IncomeHistoryCallback. The helper classes reach the screen's state through the public alias
 * fields, which point at the same objects as the original fields.
 */
package com.app.dalvelio.setting;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import com.android.volley.toolbox.Volley;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.language.LocaleHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ParamRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dalvelio.R;
import com.app.dalvelio.other.ListScrollListener;
import com.app.dalvelio.other.TypedListAdapter;

import app.ui.setting.IncomeHistoryCallback;

import java.util.ArrayList;
import java.util.Locale;

import listeners.ActivityCallback;

import com.android.volley.Request;

public class Income_History extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultFlag = DEFAULT_VALUE;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TypedListAdapter adapter;
    public ListView listViews;
    /**
     * A raw ArrayList shared with records. It is final, so clearing or refilling it, rather than
     * replacing it, keeps both names pointing at the same contents.
     */
    public final ArrayList myjsonarray = new ArrayList();
    public RelativeLayout nodata;
    public LinearLayout ab;
    public final Handler h = new Handler();
    // The names the callbacks, the adapter, the scroll listener and the notice runnable use for these members.
    public final ArrayList records = myjsonarray;
    public LinearLayout loadingLayout;
    public final Handler handler = h;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout;
    public ListView listView;
    public TextView emptyText;
    public TextView n;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SharedPreferences sharedPreferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String lang = sharedPreferences.getString("selected_language", "en");

        Locale locale = LocaleHelper.setDefaultLocale(lang);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);


        setContentView(R.layout.activity_v2_income_history_activitys);

        //init
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The alias fields are set only here, after each findViewById. A callback that read
        // refreshLayout, loadingLayout, emptyLayout, listView or emptyText before onCreate reached
        // these lines would see null.
        refreshLayout = swipeRefreshLayout;
        listViews = findViewById(R.id.listView);
        nodata = findViewById(R.id.nodata);
        LinearLayout progressLayout = findViewById(R.id.lyProgress);
        ab = findViewById(2131362058);
        loadingLayout = ab;
        TextView d = findViewById(R.id.txtLoading);
        n = findViewById(R.id.nodatas);
        emptyLayout = nodata;
        listView = listViews;
        emptyText = n;

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new ActivityCallback(Income_History.this));
        listViews.setOnScrollListener(new ListScrollListener(this, 5));
        //setListView
        adapter = new TypedListAdapter(this, 4);
        listViews.setAdapter(adapter);


        String user = sharedPreferences.getString("user_id", "");
        // With no stored user_id, no request is sent and the list stays as inflated.
        if (!user.isEmpty()) {
            loadHistory();
        }

    }

    /**
     * Re-reads user_id on each call instead of taking it as an argument, so it uses whatever value
     * is currently saved. It is public, so holders of the activity can call it again after
     * onCreate.
     */
    public final void loadHistory() {

        SharedPreferences sharedPreferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String user = sharedPreferences.getString("user_id", "");

        //getUser
        Request request = new ParamRequest(new IncomeHistoryCallback(Income_History.this), new IncomeHistoryCallback(Income_History.this), user);
        // Volley.newRequestQueue builds a new queue on every call, so each load creates its own
        // queue.
        Volley.newRequestQueue(this).add(request);
        request.setShouldCache(false);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

}
