package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener for requests whose failure leaves the screen as it is. */
public final class NoOpErrorListener implements Response.ErrorListener {
    public final int tag;

    public NoOpErrorListener(int tag) {
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
