package app.task;

import H2.C_2;

import app.ui.ParamRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Y_2;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.dalvelio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Lists YouTube tasks from taskList. x loads them unless paramMessage contains "1".
 */
public class YoutubeTaskFragment extends r_2 {
    public RecyclerView recyclerView;
    public LinearLayout messageLayout;
    public TextView messageText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout emptyLayout;
    public RelativeLayout noticeLayout;
    public final Handler handler = new Handler();
    public final ArrayList taskList = new ArrayList();
    public HashMap taskMap = new HashMap();

    @Override // androidx.fragment.app.r_2
    public final void C() {
        K4.l_2.j(new C_2(23));
        W = true;
    }

    /**
     * Sends a task request for the stored "user_id", or an empty string if none is stored. Replies
     * go to TaskResultListener with type 2, and errors go to TaskListResponseHandler with type 3.
     */
    public final void extend(String taskId, String title, String originId) {

        SharedPreferences sharedPreferences = h().getSharedPreferences("my_prefs", 0);
        String string = sharedPreferences.getString("user_id", "");

        j1.i_2 request = new JsonPostRequest(
                new TaskResultListener(YoutubeTaskFragment.this, originId, title, taskId, 2),
                new TaskListResponseHandler(YoutubeTaskFragment.this, 3),
                string, taskId, 8
        );

        a_2.u(h()).a(request);
        request.B = false;
    }

    /**
     * Requests the task list for the stored user. The reply refills taskList through
     * TaskListResponseHandler with type 0.
     */
    public final void loadTasks() {

        SharedPreferences sharedPreferences = h().getSharedPreferences("my_prefs", 0);
        String string = sharedPreferences.getString("user_id", "");

        j1.i_2 request = new ParamRequest(
                new TaskListResponseHandler(YoutubeTaskFragment.this, 0),
                new A3.b_2(26), string, 3);

        a_2.u(h()).a(request);
        request.B = false;
    }

    // When it contains "1", the notice is shown instead of loading tasks
    public static String paramMessage = "";

    @Override // androidx.fragment.app.r_2
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        // The saved "selected_language", defaulting to "en", is applied to the resources before
        // inflating, so the layout's texts use that language.
        SharedPreferences sharedPrefs = h().getSharedPreferences("my_prefs", 0);
        String language = sharedPrefs.getString("selected_language", "en");
        Context context = h();
        Locale locale = Y_2.l(language);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Y_2.n(configuration, locale, resources, configuration);

        View inflate = layoutInflater.inflate(R.layout.optimistic_loop, viewGroup, false);

        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.attitudeAdapter);
        LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.detectDiv);
        this.messageLayout = (LinearLayout) inflate.findViewById(R.id.bannerXp);
        TextView textView = (TextView) inflate.findViewById(2131362567);
        this.messageText = (TextView) inflate.findViewById(2131362059);
        this.emptyLayout = (RelativeLayout) inflate.findViewById(R.id.emptyFont);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.cal);
        this.noticeLayout = (RelativeLayout) inflate.findViewById(R.id.formWidth);

        // While the notice is shown no request is made, so taskList stays empty.
        if (paramMessage.contains("1")) {
            noticeLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            loadTasks();
        }

        this.swipeRefreshLayout.setColorSchemeColors(m().getColor(R.color.dateFloor));

        this.swipeRefreshLayout.setOnRefreshListener(new androidx.fragment.app.k(this, 18));

        return inflate;
    }

    // Shows the message box with an animation and hides it again after three seconds
    public final void showMessage() {
        // While the box is visible further calls do nothing, so each showing schedules only one
        // hide.
        if (this.messageLayout.getVisibility() != View.VISIBLE) {
            this.messageLayout.setVisibility(View.VISIBLE);
            this.messageLayout.startAnimation(AnimationUtils.loadAnimation(j(), R.anim.value_to));
            this.handler.postDelayed(new R6.b_2(this, 24), 3000L);
        }
    }
}
