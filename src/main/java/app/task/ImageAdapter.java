/*
 * RecyclerView adapter that shows each entry of urls as a full-size, centre-cropped image loaded
 * with Picasso. Tapping item i opens links.get(i) through UrlClickListener. The urls, links and
 * context fields must be set before the adapter is attached, and links must have an entry for
 * every index of urls.
 */
package app.task;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.squareup.picasso.Picasso;

public final class ImageAdapter extends RecyclerView.Adapter {
    public List urls;
    public List links;
    public Context context;

    @Override
    public final int getItemCount() {
        // The count comes from urls alone, so a shorter links list fails only when a tap reaches a
        // missing index.
        return urls.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // -1 is MATCH_PARENT, so each image fills both the width and the height of its parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageViewHolder holder = new ImageViewHolder(imageView);
        // The holder constructor does not set image, so the adapter assigns it here and
        // onBindViewHolder relies on it.
        holder.image = imageView;
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        String url = (String) urls.get(position);
        Picasso.get().load(url).into(imageHolder.image);
        // A new listener on each bind captures the position as of that bind.
        UrlClickListener listener = new UrlClickListener(this, position);
        imageHolder.image.setOnClickListener(listener);
    }
}
