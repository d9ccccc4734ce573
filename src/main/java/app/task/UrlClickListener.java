/*
 * Opens the link at a fixed position of ImageAdapter.links with an ACTION_VIEW intent when the
 * image is tapped.
 */
package app.task;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements android.view.View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public UrlClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        ImageAdapter adapter = this.adapter;
        // The link is read at click time, so it reflects the list's current entry at that index.
        // An index past the end throws.
        String link = (String) adapter.links.get(position);
        // Null or empty links are ignored, so the tap does nothing.
        if (link != null && !link.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            adapter.context.startActivity(intent);
        }
    }
}
