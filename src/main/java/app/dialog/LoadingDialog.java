/*
 * A Dialog subclass that adds no behaviour; the second constructor applies the given theme
 * resource.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

/** The app's dialog for plan details, spin results and the payout form. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
