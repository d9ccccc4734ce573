/*
 * Holds the views of one task row for a RecyclerView; the constructor stores only the row view, so
 * the five fields start out null.
 */
package app.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkViewHolder3 extends RecyclerView.ViewHolder {
    public Button actionButton;
    public ImageView thumbnail;
    public TextView titleText;
    public TextView descriptionText;
    public TextView linkText;

    public WorkViewHolder3(View view) {
        super(view);
    }
}
