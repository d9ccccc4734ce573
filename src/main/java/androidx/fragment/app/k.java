package androidx.fragment.app;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.task.YoutubeTaskFragment;

import com.app.dalvelio.log_sign.Login;

/** The app's callbacks that only need their owner; the tag tells which one. */
public final class k implements Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int tag;

    public k(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    /** Only the login request (26) has this as its error listener: it could not reach the server. */
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText((Login) owner, "Something Wrong...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        switch (tag) {
            case 4: {
                // Pull to refresh on the notices: ask get_notice.php again.
                com.app.dalvelio.other.Notice notice = (com.app.dalvelio.other.Notice) owner;
                com.app.dalvelio.other.ApiKeyRequest request = new com.app.dalvelio.other.ApiKeyRequest(1, "https://app-host.example/App2/App2/TIAU/get_notice.php",
                        new com.app.dalvelio.other.NoticeListener(notice), new com.app.dalvelio.other.NoticeListener(notice), 0);
                com.android.volley.toolbox.Volley.newRequestQueue(notice).add(request);
                request.setShouldCache(false);
                notice.refreshLayout.setRefreshing(false);
                return;
            }
            case 18:
                // Pull to refresh on the YouTube task list: reload it from the server.
                ((YoutubeTaskFragment) owner).workList.clear();
                ((YoutubeTaskFragment) owner).loadTasks();
                return;
            case 23:
                // Pull to refresh on the plan history: reload it.
                ((app.dalvelio.ui.RefreshListFragment) owner).loadUserData();
                ((app.dalvelio.ui.RefreshListFragment) owner).swipeRefresh.setRefreshing(false);
                return;
            case 24:
                // Pull to refresh on the withdraw history: reload it.
                ((app.dalvelio.ui.TransactionListFragment) owner).loadTransactions();
                ((app.dalvelio.ui.TransactionListFragment) owner).refreshLayout.setRefreshing(false);
                return;
        }
    }
}
