/*
 * Shows a short Something Wrong... toast on any Volley error; the kind argument is not stored.
 */
package app.handler;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of the update banner's logout request (kind 2, its only user): toasts the failure. */
public final class ResponseErrorListener implements Response.ErrorListener {
    public final Context context;

    public ResponseErrorListener(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error's details are neither shown nor logged.
        Toast.makeText(context, "Something Wrong...", Toast.LENGTH_SHORT).show();
    }
}
