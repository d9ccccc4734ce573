/*
 * Shows the user's YouTube tasks in a swipe-to-refresh list and sends the requests behind them.
 * onCreateView applies the saved language, binds the views, and either shows a notice or calls
 * loadTasks, whose reply TaskListResponseHandler turns into workList and an adapter. submitTask
 * sends a task request whose reply goes to TaskResultListener. showMessage displays brief messages
 * for both handlers. The user id is read from the "my_prefs" preferences and is empty when unset.
 */
package app.task;

import bus.EventBus;
import events.ErrorEvent2;

import app.ui.ParamRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import notice.HidePopupRunnable;
import refresh.RefreshOrErrorListener;

/**
 * Lists YouTube tasks from workList. onCreateView loads them unless paramMessage contains "1".
 */
public class YoutubeTaskFragment extends Fragment {
    public RecyclerView recyclerView;
    public LinearLayout messageLayout;
    public TextView messageText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout emptyLayout;
    public RelativeLayout noticeLayout;
    /**
     * Created along with the fragment, so the delayed hide from showMessage runs on the thread
     * that built it.
     */
    public final Handler handler = new Handler();
    /**
     * Cleared and refilled by TaskListResponseHandler on every list reply.
     */
    public final ArrayList<HashMap<String, String>> workList = new ArrayList<>();
    public HashMap<String, String> pendingParams = new HashMap<>();

    @Override // androidx.fragment.app.r_2
    public final void onResume() {
        // The event is posted before the superclass resumes the fragment.
        EventBus.post(new ErrorEvent2(23));
        super.onResume();
    }

    /**
     * Sends a task request for taskId with the stored user id. The reply goes to a type 2
     * TaskResultListener, whose default branch can open Youtube_task, and a failure goes to a type
     * 3 handler that posts ErrorEvent. originId travels as the listener's message and taskId as
     * its status.
     */
    public final void submitTask(String taskId, String title, String originId) {

        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("user_id", "");

        Request request = new TaskRequest(
                new TaskResultListener(YoutubeTaskFragment.this, originId, title, taskId, 2),
                new TaskListResponseHandler(YoutubeTaskFragment.this, 3),
                string, taskId, 8
        );

        // Each call creates its own request queue.
        Volley.newRequestQueue(requireActivity()).add(request);
        request.setShouldCache(false);
    }

    /**
     * Requests the task list for the stored user. The reply refills workList through
     * TaskListResponseHandler with type 0.
     */
    public final void loadTasks() {

        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("user_id", "");

        // The same handler class also serves as the error listener, so a failed load stops the
        // spinner and posts ErrorEvent.
        Request request = new ParamRequest(
                new TaskListResponseHandler(YoutubeTaskFragment.this, 0),
                new TaskListResponseHandler(YoutubeTaskFragment.this, 0), string, 3);

        Volley.newRequestQueue(requireActivity()).add(request);
        request.setShouldCache(false);
    }

    // When it contains "1", the notice is shown instead of loading tasks
    public static String paramMessage = "";

    @Override // androidx.fragment.app.r_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // The saved language, "en" by default, is applied to the activity's resources before
        // inflating, so the layout's strings use that language.
        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String language = sharedPrefs.getString("selected_language", "en");
        Context context = requireActivity();
        Locale locale = LocaleHelper.setDefaultLocale(language);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        View inflate = layoutInflater.inflate(R.layout.optimistic_loop, viewGroup, false);

        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.attitudeAdapter);
        LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.detectDiv);
        this.messageLayout = (LinearLayout) inflate.findViewById(R.id.bannerXp);
        TextView textView = (TextView) inflate.findViewById(2131362567);
        this.messageText = (TextView) inflate.findViewById(2131362059);
        this.emptyLayout = (RelativeLayout) inflate.findViewById(R.id.emptyFont);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.cal);
        this.noticeLayout = (RelativeLayout) inflate.findViewById(R.id.formWidth);

        // While the notice is shown no request is made, so workList stays empty.
        if (paramMessage.contains("1")) {
            noticeLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            loadTasks();
        }

        this.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.dateFloor));

        this.swipeRefreshLayout.setOnRefreshListener(new RefreshOrErrorListener(this, 18));

        return inflate;
    }

    // Shows the message box with an animation and hides it again after three seconds
    public final void showMessage() {
        // The visibility check stops a second call from restarting the animation and queuing
        // another hide while the box is still showing.
        if (this.messageLayout.getVisibility() != View.VISIBLE) {
            this.messageLayout.setVisibility(View.VISIBLE);
            this.messageLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.value_to));
            this.handler.postDelayed(new HidePopupRunnable(this, 24), 3000L);
        }
    }
}
