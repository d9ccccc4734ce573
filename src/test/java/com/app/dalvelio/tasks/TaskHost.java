package com.app.dalvelio.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Hosts the task screens' fragments in a plain activity and plays the parts of the user and the server. */
final class TaskHost {
    private TaskHost() {
    }

    static <F extends Fragment> F show(F fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.app.dalvelio.R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the action button of a list row. */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.app.dalvelio.R.id.action_button).performClick();
    }

    /** What the user's pull does: the layout's own refresh listener runs. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Posts a form to the stand-in as the user's other device would (pairs: name, value, ...). */
    static void post(String endpoint, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder("api_key=dalvelio-local-api-key");
        for (int i = 0; i < pairs.length; i += 2) {
            body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://dalvelio.com/App2/App2/TIAU/" + endpoint + ".php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }
}
