/*
 * Runs one Youtube_task action per tag fixed at construction. Tag 0 finishes the screen, and tag 1
 * closes the loading dialog and opens the image picker. Any other tag only closes the loading
 * dialog.
 */
package com.app.dalvelio.other;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Clicks on Youtube_task: 0 closes the screen, 1 (completion dialog) asks the gallery for the proof
 * image (requestCode 1, read in onActivityResult), 2 dismisses the proof image dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Youtube_task task;
    public final int tag;

    public DialogClickListener(Youtube_task task, int tag) {
        this.task = task;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 0:
                task.finish();
                return;
            case 1:
                task.loadingDialog.dismiss();
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                task.startActivityForResult(pick, 1);
                return;
            default:
                // Every tag other than 0 and 1 lands here, not only 2.
                task.loadingDialog.dismiss();
        }
    }
}
