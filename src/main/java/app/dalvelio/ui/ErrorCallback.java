/*
 * Logs a failed Volley request at error level with its numeric tag and the error; nothing on
 * screen changes.
 */
package app.dalvelio.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of requests whose failure leaves the screen as it is; it logs the error with its tag. */
public final class ErrorCallback implements Response.ErrorListener {
    public final int tag;

    public ErrorCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ErrorCallback", "request " + tag + " failed", error);
    }
}
