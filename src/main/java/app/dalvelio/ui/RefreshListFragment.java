/*
 * Shows a swipe-to-refresh list loaded from the server for the user id stored in the "my_prefs"
 * preferences. onCreateView first applies the saved language and then inflates the layout. It
 * wires the refresh, scroll and adapter helpers to this fragment and starts a load only when a
 * user id is stored. loadUserData sends the request and hands the reply to RefreshCallback, which
 * receives this fragment. The public view fields and the items list are how those helpers reach
 * the fragment's state. showNotice slides in a banner and hides it three seconds later through the
 * fragment's handler.
 */
package app.dalvelio.ui;

import bus.EventBus;
import events.ErrorEvent;
import errors.NoOpErrorListener;
import app.dispatch.RefreshCallback;
import app.ui.ParamRequest;
import notice.HideNoticeRunnable;
import com.app.dalvelio.R;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.language.LocaleHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.dalvelio.other.ListScrollListener;
import com.app.dalvelio.other.TypedListAdapter;

import java.util.ArrayList;
import java.util.Locale;
import refresh.RefreshOrErrorListener;

public class RefreshListFragment extends Fragment {

    public SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    public LinearLayout noticeLayout;
    public TextView statusText;
    public RelativeLayout emptyStateLayout;

    public TypedListAdapter itemAdapter;

    /**
     * Starts empty and is never replaced, so every holder of this fragment sees the same list
     * instance.
     */
    public final ArrayList items = new ArrayList();

    /**
     * The no-argument constructor binds it to the looper of the thread that constructs the
     * fragment. showNotice uses it for the delayed hide.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onResume() {
        // Posted before super.onResume runs, on every resume.
        EventBus.post(new ErrorEvent(25));
        super.onResume();
    }

    public final void loadUserData() {
        // A missing user id yields an empty string, which would be sent as the parameter.
        // onCreateView skips this call in that case.
        SharedPreferences viberKey = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String ak = viberKey.getString("user_id", "");
        ParamRequest callerId = new ParamRequest(
                new RefreshCallback(this, 16),
                new NoOpErrorListener(27),
                ak
        );

        Volley.newRequestQueue(requireActivity()).add(callerId);
        // Turning off caching means each refresh asks the server again instead of reusing a cached
        // reply.
        callerId.setShouldCache(false);
    }

    public final void showNotice() {
        // The visibility check stops a second call from restarting the animation while the banner
        // is already up. It also prevents queuing another hide, which after 3000 ms runs
        // HideNoticeRunnable with this fragment.
        if (noticeLayout.getVisibility() != View.VISIBLE) {
            noticeLayout.setVisibility(View.VISIBLE);

            Animation name = AnimationUtils.loadAnimation(requireActivity(), R.anim.banner_slide_in);
            noticeLayout.startAnimation(name);

            handler.postDelayed(new HideNoticeRunnable(this, 3), 3000);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Falls back to "en" when no language was chosen. The locale is applied to the activity's
        // resources before inflation so the layout's strings resolve in that language.
        String languageCode = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getString("selected_language", "en");

        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        View view = inflater.inflate(R.layout.fragment_plan_history, container, false);

        swipeRefresh = view.findViewById(2131362433); // SwipeRefresh
        listView = view.findViewById(2131362160); // ListView
        LinearLayout headerLayout = view.findViewById(2131362431);
        noticeLayout = view.findViewById(2131362058);
        statusText = view.findViewById(2131362059);
        TextView newCount = view.findViewById(2131362567);
        emptyStateLayout = view.findViewById(2131361997);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_color));

        // Pull-to-refresh, scrolling and list rows are each handled by a helper given this
        // fragment and a numeric selector.
        swipeRefresh.setOnRefreshListener(new RefreshOrErrorListener(this, 23));

        listView.setOnScrollListener(new ListScrollListener(this, 2));

        itemAdapter = new TypedListAdapter(this, 1);
        listView.setAdapter(itemAdapter);

        SharedPreferences viberKey2 = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String ak = viberKey2.getString("user_id", "");
        // With no stored user id the list stays empty and no request is sent.
        if (!ak.isEmpty()) {
            loadUserData();
        }

        return view;
    }
}
