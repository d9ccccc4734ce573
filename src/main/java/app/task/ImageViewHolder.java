package app.task;

import android.view.View;
import android.widget.ImageView;

import app.adapter.ViewHolder;

public final class ImageViewHolder extends ViewHolder {
    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
