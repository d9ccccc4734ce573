/*
 * View holder for ImageAdapter; its image field is filled in by the adapter, not by the
 * constructor.
 */
package app.task;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageViewHolder extends ViewHolder {
    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
