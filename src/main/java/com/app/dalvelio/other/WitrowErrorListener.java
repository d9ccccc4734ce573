/*
 * Volley error listener for Witrow_View requests, and both modes show the error panel. Mode 1,
 * used for the withdrawal itself, also sets a network error text. Mode 0, used for the preview,
 * leaves the current text as it is.
 */
package com.app.dalvelio.other;

// Error listener for the withdrawal requests of Witrow_View.
public final class WitrowErrorListener implements com.android.volley.Response.ErrorListener {
    public final int mode;
    public final Witrow_View view;
    public WitrowErrorListener(Witrow_View view, int mode) { this.mode = mode; this.view = view; }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        switch (mode) {
            case 0:
            {
                view.showErrorPanel();
                break;
            }

            default:
            {
                view.showErrorPanel();
                view.errorText.setText("⚠️ Network error. Please check your internet.");
                break;
            }
        }
    }
}
