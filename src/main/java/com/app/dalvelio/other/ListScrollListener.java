/*
 * A scroll listener shared by several list screens, chosen by kind. For kinds 0, 2, 3, 4 and any
 * other value, onScroll turns the target's pull-to-refresh layout on only while the list rests
 * exactly at its top. A downward swipe in the middle of the list therefore scrolls instead of
 * starting a refresh. Kind 1 ignores scroll positions and, in onScrollStateChanged, reacts when
 * the user starts dragging the list of a ListPopupWindow.
 */
package com.app.dalvelio.other;

import android.os.Handler;
import android.widget.AbsListView;

import com.app.dalvelio.fragment.Today_payment_History;
import com.app.dalvelio.setting.Income_History;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.TransactionListFragment;
import androidx.appcompat.widget.ListPopupWindow;

public final class ListScrollListener implements AbsListView.OnScrollListener {

    private void handleScrollPosition(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void handleScrollIdle(AbsListView view, int scrollState) {
    }

    private void handleScrollFling(AbsListView view, int scrollState) {
    }

    private void handleScrollTouch(AbsListView view, int scrollState) {
    }

    private void handleScrollDrag(AbsListView view, int scrollState) {
    }

    private void handleScrollStop(AbsListView view, int scrollState) {
    }

    /**
     * Picks the branch in both callbacks and fixes the type target must have; a mismatch fails the
     * cast on the first scroll event.
     */
    public final int kind;
    public final Object target;

    public ListScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (kind) {
            case 0: {
                Notice notice = (Notice) this.target;
                // At top means the first adapter item is visible and its view starts with no
                // offset at the list's top edge; an empty list has no child 0, so refresh stays
                // off.
                boolean isScrolledToTop = firstVisibleItem == 0
                        && view.getChildAt(0) != null && view.getChildAt(0).getTop() == 0;
                notice.refreshLayout.setEnabled(isScrolledToTop);
                break;
            }

            case 1: {
                // A kind 1 target is a ListPopupWindow, which has no refresh layout to switch.
                return;
            }

            case 2: {
                RefreshListFragment refreshFragment = (RefreshListFragment) this.target;
                boolean isScrolledLoadTop = firstVisibleItem == 0
                        && view.getChildAt(0) != null && view.getChildAt(0).getTop() == 0;
                refreshFragment.swipeRefresh.setEnabled(isScrolledLoadTop);
                break;
            }

            case 3: {
                Today_payment_History paymentHistory = (Today_payment_History) this.target;


                boolean isScrolledToTop = firstVisibleItem == 0
                        && view.getChildAt(0) != null && view.getChildAt(0).getTop() == 0;
                paymentHistory.swipeRefresh.setEnabled(isScrolledToTop);


                break;
            }

            case 4: {
                TransactionListFragment transactionFragment = (TransactionListFragment) this.target;
                int first = firstVisibleItem;
                // Same at-top test as the other kinds: a first item scrolled by even one pixel
                // (getTop of -1) switches refresh off.
                boolean isAtTop = first == 0 && view.getChildAt(0) != null && view.getChildAt(0).getTop() == 0;
                transactionFragment.refreshLayout.setEnabled(isAtTop);
                break;
            }

            default: {
                Income_History incomeFragment = (Income_History) this.target;
                boolean isAtTop = firstVisibleItem == 0 && view.getChildAt(0) != null && view.getChildAt(0).getTop() == 0;
                incomeFragment.refreshLayout.setEnabled(isAtTop);
                break;
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (kind) {
            case 0:
                break;
            case 1:
                // State 1 is AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, a finger
                // drag; the idle and fling states are ignored.
                if (scrollState == 1) {
                    ListPopupWindow popupController = (ListPopupWindow) this.target;
                    // Acts only while the popup still uses the input method and has a list view;
                    // after the switch the first condition fails, so later drags skip the re-show.
                    if (popupController.getInputMethodMode() != ListPopupWindow.INPUT_METHOD_NOT_NEEDED && popupController.getListView() != null) {
                        // The library's resize step: the popup stops making room for the keyboard and is shown again.
                        popupController.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
                        popupController.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
