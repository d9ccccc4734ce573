package app.network;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley error listener that reports a failed request on its context. 3: logout. */
public final class ContextCallback implements Response.ErrorListener {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(context, "Connection error. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
