/*
 * Implements both a Volley error listener and a pull-to-refresh listener, with the owner's type
 * fixed by the tag from construction. onErrorResponse always casts owner to Login, whatever the
 * tag. onRefresh switches on the tag and casts owner to Notice (4), YoutubeTaskFragment (18),
 * RefreshListFragment (23) or TransactionListFragment (24); any other tag does nothing on refresh.
 */
package refresh;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.TransactionListFragment;
import app.task.YoutubeTaskFragment;

import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.other.ApiKeyRequest;
import com.app.dalvelio.other.Notice;
import com.app.dalvelio.other.NoticeListener;

/** The lists' pull-to-refresh listener and the login request's error listener; the tag tells which owner. */
public final class RefreshOrErrorListener implements Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int tag;

    public RefreshOrErrorListener(Object owner, int tag) {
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
                Notice notice = (Notice) owner;
                // NoticeListener on the same notice serves as both the listener and the error
                // listener.
                ApiKeyRequest request = new ApiKeyRequest(Request.Method.POST, "https://app-host.example/App2/App2/TIAU/get_notice.php",
                        new NoticeListener(notice), new NoticeListener(notice), 0);
                Volley.newRequestQueue(notice).add(request);
                request.setShouldCache(false);
                // The spinner stops straight away; the list updates only when the listener gets
                // the response.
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
                ((RefreshListFragment) owner).loadUserData();
                ((RefreshListFragment) owner).swipeRefresh.setRefreshing(false);
                return;
            case 24:
                // Pull to refresh on the withdraw history: reload it.
                ((TransactionListFragment) owner).loadTransactions();
                ((TransactionListFragment) owner).refreshLayout.setRefreshing(false);
                return;
        }
    }
}
