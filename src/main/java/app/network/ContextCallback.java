/*
 * Shows a short Toast on the stored context whenever a Volley request fails. The error's content
 * and the constructor's kind are both ignored, so every failure shows the same message.
 */
package app.network;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley error listener that reports a failed request on its context; only the settings logout (kind 3) uses it. */
public final class ContextCallback implements Response.ErrorListener {
    public final Context context;

    public ContextCallback(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "Connection error. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
