/*
 * Receives a Volley failure and does nothing with it; the constructor's tag is discarded, so every
 * instance behaves the same.
 */
package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener for requests whose failure leaves the screen as it is; the callers' tag changes nothing. */
public final class NoOpErrorListener implements Response.ErrorListener {
    public NoOpErrorListener(int tag) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
