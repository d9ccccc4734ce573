/*
 * Activity that lists notices. onCreate binds the views and wires back navigation,
 * pull-to-refresh, scrolling and the list adapter to helper listeners that each get this activity.
 * It then sends one request to the notice endpoint through a Volley queue, with a NoticeListener
 * in both listener slots. The adapter starts empty when it is attached, so the list stays blank
 * until something fills it.
 */
package com.app.dalvelio.other;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import refresh.RefreshOrErrorListener;

public class Notice extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public TypedListAdapter adapter;
    public ImageView backButton;
    public RelativeLayout containerLayout;
    public RelativeLayout overlayLayout;
    public SwipeRefreshLayout refreshLayout;
    public final ArrayList noticeList = new ArrayList();
    public ListView listView;
    public CardView loadingView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Swaps the default close transition for the back animations, so the previous screen
        // slides in the same way as on the other screens.
        overridePendingTransition(com.app.dalvelio.R.anim.back_enter, com.app.dalvelio.R.anim.back_exit);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = 2131558434;
        setContentView(layoutId);
        this.backButton = (ImageView) findViewById(2131361897);
        this.containerLayout = (RelativeLayout) findViewById(2131361997);
        this.overlayLayout = (RelativeLayout) findViewById(2131362257);
        CardView cardView = (CardView) findViewById(2131362463);
        this.loadingView = cardView;
        this.backButton.setOnClickListener(new app.profile.ClickHandler(this, 1));
        final int defaultMode = 0;
        this.refreshLayout = (SwipeRefreshLayout) findViewById(2131362433);
        this.listView = (ListView) findViewById(2131362160);
        this.refreshLayout.setColorSchemeColors(getResources().getColor(2131099682));
        this.refreshLayout.setOnRefreshListener(new RefreshOrErrorListener(this, 4));
        final int requestMethod = 1;
        // The scroll listener and the adapter are both built with this activity and mode 0, so
        // they can reach its fields.
        this.listView.setOnScrollListener(new ListScrollListener(this, defaultMode));
        TypedListAdapter typedListAdapter = new TypedListAdapter(this, defaultMode);
        this.adapter = typedListAdapter;
        this.listView.setAdapter(typedListAdapter);
        ApiKeyRequest apiKeyRequest = new ApiKeyRequest(requestMethod, "https://app-host.example/App2/App2/TIAU/get_notice.php", new NoticeListener(this), new NoticeListener(this), defaultMode);
        // Volley.newRequestQueue creates and starts a new queue each time onCreate runs, so every
        // recreation of the screen sends a new request.
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(apiKeyRequest);
        apiKeyRequest.setShouldCache(false);
    }

    public Notice() {
        ArrayList arrayList = new ArrayList();
    }
}
