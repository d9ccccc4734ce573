/*
 * Handles clicks for a Youtube_task screen, and the int passed at construction chooses the
 * behavior. Action 0 closes the result dialog and submits the pending task. It picks the point key
 * and task name by whether Youtube_task.pendingMessage holds "YT", "FB" or "TT". Any other action
 * opens Youtube_task.pendingTitle as a link, trying specific app packages before a plain VIEW
 * intent, and then sets isPaused on the task. Both paths read the static pending fields, so those
 * fields must be filled before the click.
 */
package com.app.dalvelio.other;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class TaskClickListener implements View.OnClickListener {
    /**
     * 0 selects dismiss-and-submit; every other value, negative ones included, falls through to
     * the link-opening branch.
     */
    public final int action;
    public final Youtube_task task;

    public TaskClickListener(Youtube_task youtube_task, int action) {
        this.action = action;
        this.task = youtube_task;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Youtube_task youtube_task = this.task;
        switch (this.action) {
            case 0:
                // The dialog is dismissed before the marker checks run, so it closes even when no
                // marker matches and nothing is submitted.
                youtube_task.resultDialog.dismiss();
                // Markers are tested in the order YT, FB, TT, and the first hit wins: a message
                // holding both "FB" and "TT" is submitted as an FB task. pendingMessage must be
                // non-null here, since contains on null throws NullPointerException.
                if (Youtube_task.pendingMessage.contains("YT")) {
                    youtube_task.submitTask("Youtube_Task_Point", "Youtube_Task", Youtube_task.pendingStatus, Youtube_task.pendingMessage);
                    return;
                } else if (Youtube_task.pendingMessage.contains("FB")) {
                    youtube_task.submitTask("Fb_Task_Point", "Fb_Task", Youtube_task.pendingStatus, Youtube_task.pendingMessage);
                    return;
                } else {
                    if (Youtube_task.pendingMessage.contains("TT")) {
                        youtube_task.submitTask("TikTok_Task_Point", "TikTok_Task", Youtube_task.pendingStatus, Youtube_task.pendingMessage);
                        return;
                    }
                    return;
                }
            default:
                String currentLink = Youtube_task.pendingTitle;
                if (Youtube_task.pendingMessage.contains("YT")) {
                    String link = Youtube_task.pendingTitle;
                    // A null, empty or whitespace-only link such as "  " shows a toast instead of
                    // building an intent.
                    if (link != null && !link.trim().isEmpty()) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                            intent.setPackage("com.google.android.youtube");
                            // resolveActivity returns null when no activity in the named package
                            // handles the intent. The fallback then builds a fresh intent with no
                            // package, so the system can pick any handler.
                            if (intent.resolveActivity(youtube_task.getPackageManager()) != null) {
                                youtube_task.startActivity(intent);
                            } else {
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                                youtube_task.startActivity(intent);
                            }
                        } catch (Exception e) {
                            Toast.makeText(youtube_task, "Error opening link: " + e.getMessage(), 0).show();
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(youtube_task, "Invalid or empty link.", 0).show();
                    }
                } else if (Youtube_task.pendingMessage.contains("FB")) {
                    String link = Youtube_task.pendingTitle;
                    if (link != null && !link.trim().isEmpty()) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                            intent.setPackage("com.facebook.katana");
                            if (intent.resolveActivity(youtube_task.getPackageManager()) != null) {
                                youtube_task.startActivity(intent);
                            } else {
                                // The same intent is retargeted to a second package before
                                // app-specific handling is abandoned.
                                intent.setPackage("com.facebook.lite");
                                if (intent.resolveActivity(youtube_task.getPackageManager()) != null) {
                                    youtube_task.startActivity(intent);
                                } else {
                                    // A new intent is built for the last step because the previous
                                    // one still carries a package name that would restrict
                                    // resolution.
                                    intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                                    intent.addFlags(268435456);
                                    youtube_task.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(youtube_task, "Error opening link: " + e.getMessage(), 0).show();
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(youtube_task, "Invalid or empty link.", 0).show();
                    }
                } else if (Youtube_task.pendingMessage.contains("TT")) {
                    String link = Youtube_task.pendingTitle;
                    if (link != null && !link.trim().isEmpty()) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                            intent.setPackage("com.zhiliaoapp.musically");
                            if (intent.resolveActivity(youtube_task.getPackageManager()) != null) {
                                youtube_task.startActivity(intent);
                            } else {
                                // There are three tiers here: the first named package, then a
                                // second named package, then an unrestricted VIEW intent.
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                                intent.setPackage("com.android.chrome");
                                if (intent.resolveActivity(youtube_task.getPackageManager()) != null) {
                                    youtube_task.startActivity(intent);
                                } else {
                                    intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                                    youtube_task.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(youtube_task, "Error opening link: " + e.getMessage(), 0).show();
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(youtube_task, "Invalid or empty link.", 0).show();
                    }
                }
                // Runs after every non-zero action, including when the link was empty, opening
                // failed or no marker matched. The task is marked paused whether or not anything
                // was opened.
                youtube_task.isPaused = true;
                return;
        }
    }
}
