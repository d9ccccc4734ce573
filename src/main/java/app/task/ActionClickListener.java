/*
 * Handles two unrelated clicks, chosen by mode. Mode 0 claims a spin-wheel reward: it dismisses
 * the result dialog, then sends the encoded amount and the stored user id as a TaskRequest on a
 * new Volley queue. Every other mode opens a full-screen dialog showing the image named by the
 * payload map's "Imageurl" entry. The untyped target and payload are cast according to mode, so
 * whoever creates the listener must pair them correctly, or the click fails with a
 * ClassCastException.
 */
package app.task;

import android.app.Dialog;
import android.content.Context;
import com.android.volley.toolbox.Volley;
import android.view.View;
import android.widget.ImageView;

import com.app.dalvelio.R;
import com.app.dalvelio.fTask.Spinn_Wheel;
import com.app.dalvelio.fragment.Today_payment_History;
import com.app.dalvelio.other.TypedListAdapter;

import config.ApiConfig;
import app.profile.ClickHandler;
import app.dialog.LoadingDialog;
import app.dispatch.TaggedCallback;
import errors.NoOpErrorListener;
import com.squareup.picasso.Picasso;
import com.android.volley.Request;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 picks the claim path; every other value falls through to the image preview.
     */
    public final int mode;
    public final Object target;
    public final Serializable payload;

    public ActionClickListener(Object target, Serializable payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:  // claim button of the spin result dialog
                // In mode 0 the payload is the slice label that SpinAnimationListener passes in,
                // and the target is the Spinn_Wheel activity.
                String amount = (String) payload;
                Spinn_Wheel spinWheel = (Spinn_Wheel) target;

                spinWheel.wheelResultHandler.dismiss();
                // The dialog that was just dismissed is the same instance handed to TaggedCallback
                // below.
                LoadingDialog dialog = spinWheel.wheelResultHandler;
                // If no id is stored, the empty string is sent.
                String userId = spinWheel.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                        .getString("user_id", "");
                String encodedId;
                try {
                    // An encoding failure is rethrown unchecked, so no request is sent with the
                    // raw amount.
                    encodedId = ApiConfig.encode(amount);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Request request = new TaskRequest(
                        new TaggedCallback(spinWheel, 12, dialog),
                        new NoOpErrorListener(24),
                        encodedId,
                        userId
                );
                Volley.newRequestQueue(spinWheel).add(request);
                request.setShouldCache(false);
                break;

            default:  // full-screen image preview
                // In the default path the target must be a TypedListAdapter whose source is a
                // Today_payment_History, which serves as the dialog's context.
                TypedListAdapter adapter = (TypedListAdapter) target;
                Dialog previewDialog = new Dialog(
                        (Today_payment_History) adapter.source,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                previewDialog.setContentView(R.layout.custom_responce_manually);
                ImageView imageView = previewDialog.findViewById(R.id.image1);
                ImageView closeBtn = previewDialog.findViewById(R.id.cancelbutn_sweetalirt);
                // The payload must be a HashMap row holding the image URL under the exact key
                // "Imageurl".
                HashMap map = (HashMap) payload;
                String imageUrl = (String) map.get("Imageurl");
                Picasso.get().load(imageUrl).into(imageView);
                // The close button gets a ClickHandler bound to this preview dialog.
                closeBtn.setOnClickListener(new ClickHandler(previewDialog, 10));
                previewDialog.show();
                break;
        }
    }
}
