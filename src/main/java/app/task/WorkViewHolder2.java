/*
 * View holder with five public view slots for a work row; the constructor only passes the item
 * view on, so the code that creates it must assign these fields before binding.
 */
package app.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class WorkViewHolder2 extends ViewHolder {
    public TextView typeView;
    public TextView nameView;
    public TextView dateView;
    public Button actionButton;
    public ImageView thumbnail;

    public WorkViewHolder2(View itemView) {
        super(itemView);
    }
}
