package app.handler;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of a screen's request; the kind tells which one (2 = the update banner's logout). */
public final class ResponseErrorListener implements Response.ErrorListener {
    public final Context context;
    public final int kind;

    public ResponseErrorListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(context, "Something Wrong...", Toast.LENGTH_SHORT).show();
    }
}
