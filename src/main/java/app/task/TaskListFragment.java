/*
 * Fragment that lists tasks fetched for the stored user id, supports pull-to-refresh and submits
 * tasks. List replies go to WorkListCallback, which refills workList, attaches the adapter and
 * toggles noDataLayout, recyclerView and the banner. submitTask is what TaskActionCallback mode 0
 * calls after a success reply, and its own reply goes to TaskActionCallback mode 1. The static
 * statusFilter is shared by every instance and, when it contains "1", skips the initial load.
 */
package app.task;

import bus.EventBus;
import events.ErrorEvent2;
import com.android.volley.Request;
import app.ui.ParamRequest;
import tasks.DelayedHideRunnable;

import android.content.Context;
import android.content.SharedPreferences;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.dalvelio.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that displays a list of available tasks and handles
 * loading, refreshing, and submitting work items via network requests.
 */
public class TaskListFragment extends Fragment {

    // ── UI Components ─────────────────────────────────────────
    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout loadingLayout;
    public RelativeLayout noDataLayout, dataLayout;
    public TextView emptyText;

    /**
     * Being static, a value set once applies to every later instance. The test is contains, so any
     * value holding the character '1' matches, for example "10" or "21".
     */
    public static String statusFilter = "";

    @Override
    public final void onResume() {
        // The event is posted on each resume, before the base class runs.
        EventBus.post(new ErrorEvent2(22));
        // tell the base class that this callback ran
        super.onResume();
    }
    /**
     * Created with the fragment and used only to post the delayed banner hide.
     */
    public final Handler handler = new Handler();

    /**
     * Shared with WorkListCallback, which clears and refills it on every reply.
     */
    public final ArrayList<HashMap<String, String>> workList = new ArrayList<>();
    public HashMap<String, String> pendingParams = new HashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_update_fregamebal, container, false);

        recyclerView = fragmentView.findViewById(R.id.filter_smsve_smses);
        LinearLayout contentLayout = fragmentView.findViewById(2131362431);
        // ── Initialise UI components ─────────────────────────
        loadingLayout = fragmentView.findViewById(R.id.errorLay_main);
        TextView tvMessage = fragmentView.findViewById(R.id.status_update);
        emptyText = fragmentView.findViewById(R.id.learmorsmses);
        noDataLayout = fragmentView.findViewById(R.id.nlm);
        swipeRefresh = fragmentView.findViewById(R.id.bond_payment_history_work_swipe);
        dataLayout = fragmentView.findViewById(R.id.wallet_base_ba);


        // When the filter matches, the data layout is shown, the list is hidden, and no request is
        // sent until the user pulls to refresh.
        if (statusFilter.contains("1")) {
        dataLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);


        } else {
            loadTasks();

        }


        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.wallet_error_c));
        swipeRefresh.setOnRefreshListener(() -> {

            // The list is cleared as soon as the user pulls. WorkListCallback stops the spinner on
            // both success and error.
            workList.clear();


            {
                loadTasks();
            }
        });



        return fragmentView;
    }


    // ── Network Methods ───────────────────────────────────────

    /** Loads the list of tasks from the server. */
    public final void loadTasks() {
        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");

        // One WorkListCallback class serves as both the success and the error listener; with mode
        // 0, errors post a HomeEvent.
        Request request = new ParamRequest(
                new WorkListCallback(this, 0),
                new WorkListCallback(this, 0),
                userId, 2
        );

        Volley.newRequestQueue(requireActivity()).add(request);
        request.setShouldCache(false);

    }

    /** Shows a temporary banner message that hides after a delay. */
    public final void showMessageBanner() {
        // The guard stops a second animation and a second delayed hide from being queued while the
        // banner is already visible.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);

            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.footer_out);
            loadingLayout.startAnimation(anim);

            // hide the banner again after three seconds
            handler.postDelayed(new DelayedHideRunnable(this, 22), 3000);
        }
    }

    /** Submits a task for the current user. */
    public final void submitTask(String status, String folder, String sma_destination_id) {


        SharedPreferences prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");

        // Replies go to TaskActionCallback mode 1 with text = destination id, payload = folder and
        // extra = status. Errors go to WorkListCallback mode 2, which also posts a HomeEvent.
        Request request = new TaskRequest(
                new TaskActionCallback(this, sma_destination_id, folder, status, 1),
                new WorkListCallback(this, 2),
                userId,

                status,5
        );

        Volley.newRequestQueue(requireActivity()).add(request);
        request.setShouldCache(false);
    }

}
