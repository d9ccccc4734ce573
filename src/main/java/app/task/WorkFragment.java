/*
 * Works like TaskListFragment, with the same layout fields, static filter, refresh flow and
 * delayed banner. It differs in a few ways: it applies the saved language to the activity's
 * resources before inflating, inflates a different layout, and sends code 1 instead of 2 with its
 * list request. Replies go to WorkListResponse and TaskActionListener instead of the
 * TaskListFragment callbacks.
 */
package app.task;

import bus.EventBus;
import events.LoadActionEvent;
import com.android.volley.Request;
import app.ui.ParamRequest;
import tasks.DelayedHideRunnable;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.language.LocaleHelper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.dalvelio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class WorkFragment extends Fragment {

    public RecyclerView recyclerView;

    // ── UI Components ──────────────────────────────────────
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout loadingLayout;
    public RelativeLayout noDataLayout, dataLayout;
    public TextView emptyText;

    /**
     * Static, and separate from TaskListFragment.statusFilter, with the same test for the
     * character '1'.
     */
    public static String statusFilter = "";

    @Override
    public final void onResume() {
        // The event is posted on each resume, before the base class runs.
        EventBus.post(new LoadActionEvent(21));
        // tell the base class that this callback ran
        super.onResume();
    }
    public final Handler handler = new Handler();

    public final ArrayList<HashMap<String, String>> workList = new ArrayList<>();
    public HashMap<String, String> pendingParams = new HashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        // Defaults to "en" when no language has been saved.
        String languageCode = prefs.getString("selected_language", "en");

        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Runs before the layout is inflated, so the view is built after the resources'
        // configuration has been updated; config is passed twice, as shown.
        LocaleHelper.applyLocale(config, locale, resources, config);




        View totalsma_worksma = inflater.inflate(R.layout.activity_wallet, container, false);

        recyclerView = totalsma_worksma.findViewById(R.id.filter_smsve_smses);
        LinearLayout contentLayout = totalsma_worksma.findViewById(2131362431);
        // ── Initialise UI components ─────────────────────────
        loadingLayout = totalsma_worksma.findViewById(R.id.errorLay_main);
        TextView tvMessage = totalsma_worksma.findViewById(R.id.status_update);
        emptyText = totalsma_worksma.findViewById(R.id.learmorsmses);
        noDataLayout = totalsma_worksma.findViewById(R.id.nlm);
        swipeRefresh = totalsma_worksma.findViewById(R.id.bond_payment_history_work_swipe);
        dataLayout = totalsma_worksma.findViewById(R.id.wallet_base_ba);


        // When the filter matches, the data layout is shown, the list is hidden, and no request is
        // sent until the user refreshes.
        if (statusFilter.contains("1")) {
        dataLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);


        } else {
            loadTasks();

        }


        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.wallet_error_c));
        swipeRefresh.setOnRefreshListener(() -> {

            // The list is cleared as soon as the user pulls, then reloaded.
            workList.clear();


            {
                loadTasks();
            }
        });



        return totalsma_worksma;
    }


    public final void loadTasks() {
        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");

        // One WorkListResponse class with mode 0 serves as both the success and the error
        // listener.
        Request request = new ParamRequest(
                new WorkListResponse(this, 0),
                new WorkListResponse(this, 0),
                userId, 1
        );

        Volley.newRequestQueue(requireActivity()).add(request);
        request.setShouldCache(false);

    }
    public final void showMessageBanner() {
        // The guard stops a second animation and a second delayed hide while the banner is already
        // visible.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);

            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.footer_out);
            loadingLayout.startAnimation(anim);

            // hide the banner again after three seconds
            handler.postDelayed(new DelayedHideRunnable(this, 20), 3000);
        }
    }

    /** Submits a task for the current user. */
    public final void submitTask(String status, String folder, String sma_destination_id) {


        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");

        // Same argument order as in TaskListFragment (destination id, folder, status), but replies
        // go to TaskActionListener mode 2 and errors to WorkListResponse mode 3.
        Request request = new TaskRequest(
                new TaskActionListener(this, sma_destination_id, folder, status, 2),
                new WorkListResponse(this, 3),
                userId,

                status,2
        );

        Volley.newRequestQueue(requireActivity()).add(request);
        request.setShouldCache(false);
    }

}
