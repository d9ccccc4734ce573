/*
 * Activity that lists today's payments in a grid with pull-to-refresh. onCreate applies the saved
 * language and inflates the layout. It then wires the close image, the refresh listener and the
 * grid's scroll listener, queues an uncached POST through ApiKeyRequest, and sets a
 * TypedListAdapter on the grid. The payments list, the adapter and the refresh layout are public
 * fields, so the listeners and callbacks that receive this activity can reach them. Resuming posts
 * a HomeEvent to the EventBus.
 */
package com.app.dalvelio.fragment;

import events.HomeEvent;

import bus.EventBus;

import app.profile.ClickHandler;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import com.android.volley.toolbox.Volley;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.language.LocaleHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.dalvelio.R;
import com.app.dalvelio.other.ApiKeyRequest;
import com.app.dalvelio.other.ListScrollListener;
import com.app.dalvelio.other.TypedListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Locale;


import app.dalvelio.ui.PaymentHistoryCallback;

public class Today_payment_History extends AppCompatActivity {
    public final static int FIRST_PAGE = 0;
    /**
     * The list is final, so a refresh has to change its contents instead of swapping in a new
     * list.
     */
    public final ArrayList payments = new ArrayList();
    public GridView paymentGrid;
    public TypedListAdapter paymentAdapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // The transition is set after the default back handling, which finishes the activity, so
        // it replaces the standard exit animation.
        overridePendingTransition(R.anim.back_enter, R.anim.slide_down_to_top_2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String languageCode = prefs.getString("selected_language", "en"); // default is English

// Apply the saved language
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        setContentView(R.layout.activity_my_today_payment_history);
        // findViewById returns null when an id is not in this layout, and that only fails later,
        // at the first use of the view.
        ImageView closeImg = (ImageView) findViewById(2131361897);
        closeImg.setOnClickListener(new ClickHandler(this, 9));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_today_payment);
        paymentGrid = (GridView) findViewById(R.id.paymentList);
        RelativeLayout myPayment = (RelativeLayout) findViewById(R.id.myPayment);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorRow1));

        swipeRefresh.setOnRefreshListener(new TodayPaymentRefreshListener(this));


        paymentGrid.setOnScrollListener(new ListScrollListener(this, 3));

        // Success and error are each handled by a PaymentHistoryCallback bound to this activity;
        // the trailing 4 is handed to ApiKeyRequest unchanged.
        Request paymentRequest = new ApiKeyRequest(Request.Method.POST, "https://app.example/App2/App2/TIAU/New/get_all_today_payment_.php", new PaymentHistoryCallback(this), new PaymentHistoryCallback(this), 4);
        Volley.newRequestQueue(this).add(paymentRequest);

        paymentRequest.setShouldCache(false);

        // Volley delivers the response later on the main thread, after onCreate returns, so the
        // adapter set here already exists when the callback runs.
        this.paymentAdapter = new TypedListAdapter(this, 2);

        paymentGrid.setAdapter(paymentAdapter);

    }



    @Override
    public final void onResume() {

        // The event is posted before super.onResume, so its subscribers run while the activity is
        // still resuming.
        EventBus.post(new HomeEvent(28));

        super.onResume();
    }
}
