/*
 * Shows the user's transaction list with pull-to-refresh and a sliding notice banner. Creating the
 * view applies the saved language before inflation and wires the refresh layout, scroll listener
 * and adapter. It then requests data only when a user id is stored. Requests go through Volley
 * with caching off, with results handed to RefreshCallback and errors to ErrorCallback. The
 * handler field schedules the notice's delayed hide.
 */
package app.dalvelio.ui;

import bus.EventBus;
import events.LoadActionEvent;
import app.dispatch.RefreshCallback;
import app.ui.ParamRequest;
import com.app.dalvelio.R;
import com.app.dalvelio.other.ListScrollListener;
import com.app.dalvelio.other.TypedListAdapter;
import com.android.volley.Request;
import notice.HideNoticeRunnable;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import com.android.volley.toolbox.Volley;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.language.LocaleHelper;
import refresh.RefreshOrErrorListener;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

public class TransactionListFragment extends Fragment {

    public ListView listView;
    public TypedListAdapter adapter;
    /**
     * Raw list backing the adapter; nothing in this class adds to it, so filling it rests on the
     * callbacks and adapter that receive this fragment.
     */
    public final ArrayList items = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout;

    public TextView statusText;
    public LinearLayout noticeLayout;
    public final Handler handler = new Handler();

    @Override
    public final void onResume() {
        // Posts the load event on every resume, before the superclass resume runs.
        EventBus.post(new LoadActionEvent(29));
        super.onResume();
    }

    public final void loadTransactions() {
        // An absent user id yields an empty string, which is still sent; only onCreateView checks
        // for empty before calling here.
        String id = requireActivity()
                .getSharedPreferences("my_prefs", 0)
                .getString("user_id", "");

        Request<String> request = new ParamRequest(
                new RefreshCallback(this, 17),
                new ErrorCallback(2),
                id
        );

        // Caching is disabled so each refresh fetches the list from the network instead of
        // replaying a stored reply.
        request.setShouldCache(false);
        // A new request queue is built on each call from the activity context.
        Volley.newRequestQueue(requireActivity()).add(request);
    }


    public final void showNotice() {
        // This guard keeps a visible notice from replaying its slide animation and from stacking
        // another hide task.
        if (noticeLayout.getVisibility() != View.VISIBLE) {
            noticeLayout.setVisibility(View.VISIBLE);

            Animation slideDown = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down_notice_anim);
            noticeLayout.startAnimation(slideDown);

            // The hide task runs on the same handler 3000 ms later, that is, three seconds after
            // the notice appears.
            handler.postDelayed(new HideNoticeRunnable(this, 7), 3000);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The locale is set from the saved language, default "en", before inflating so the
        // layout's strings resolve in that language.
        String savedLang = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getString("selected_language", "en");
        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(savedLang);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        View v = inflater.inflate(R.layout.fragment_transaction_list, container, false);
        refreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        listView = v.findViewById(R.id.listView);
        LinearLayout withdrawnButton = v.findViewById(R.id.withdraw_case_coin);

        noticeLayout = v.findViewById(R.id.notice_layout);
        statusText = v.findViewById(R.id.notice_text);

        TextView balanceText2 = v.findViewById(R.id.deposit_balance);
        emptyLayout = v.findViewById(R.id.empty_layout);


        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));
        refreshLayout.setOnRefreshListener(new RefreshOrErrorListener(this, 24));
        listView.setOnScrollListener(new ListScrollListener(this, 4));

        adapter = new TypedListAdapter(this, 3);
        listView.setAdapter(adapter);

        String userId = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getString("user_id", "");
        // Without a stored user id no request is made, and the list stays as the adapter starts
        // it.
        if (!userId.isEmpty()) {
            loadTransactions();
        }

        return v;
    }
}
