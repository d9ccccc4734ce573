/*
 * Shows a MenuBuilder's items in a modal ListPopupWindow anchored to a view, and turns a tap into
 * that item's action. The constructor wires the window's item-click and dismiss listeners to this
 * object. The setters configure either the window or the fields that show reads, so setMenu,
 * epicenterBounds and setForceShowIcon must be set before show. Picking an item performs it and
 * dismisses the window. Every dismissal, by tap or otherwise, then goes through onDismiss, which
 * tells the presenter callback first and the forward listener second.
 */
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

/**
 * The popup MenuPopupController builds: a drop-down list of the menu's items under the anchor.
 * Clicking an item performs it and closes the popup.
 */
public class MenuPopup implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Read only when show runs, so a change made after show affects the next show only.
     */
    public Rect epicenterBounds;
    private final Context context;
    private final ListPopupWindow window;
    /**
     * Fixed at construction: true lists only the menu's non-action items, false lists all visible
     * items.
     */
    private final boolean overflowOnly;
    private MenuBuilder menu;
    private PopupWindow.OnDismissListener forwardListener;
    private MenuPresenterCallback callback;
    private boolean forceShowIcon;

    public MenuPopup(Context context, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.overflowOnly = overflowOnly;
        window = new ListPopupWindow(context, null, popupStyleAttr, popupStyleRes);
        window.setAnchorView(anchor);
        // Modal, so the popup receives all touch input and a touch outside its content dismisses
        // it instead of reaching the views beneath.
        window.setModal(true);
        window.setOnItemClickListener(this);
        window.setOnDismissListener(this);
    }

    public void setMenu(MenuBuilder menu) { this.menu = menu; }

    public void setForwardListener(PopupWindow.OnDismissListener listener) { forwardListener = listener; }

    public void setAnchorView(View anchor) { window.setAnchorView(anchor); }

    public void setCallback(MenuPresenterCallback callback) { this.callback = callback; }

    public void setOverlapAnchor(boolean overlapAnchor) { window.setOverlapAnchor(overlapAnchor); }

    public void setGravity(int gravity) { window.setDropDownGravity(gravity); }

    public void setForceShowIcon(boolean forceShowIcon) { this.forceShowIcon = forceShowIcon; }

    public void setHorizontalOffset(int x) { window.setHorizontalOffset(x); }

    public void setVerticalOffset(int y) { window.setVerticalOffset(y); }

    public boolean isShowing() { return window.isShowing(); }

    // Lists the overflow items only when the controller was built for the overflow menu.
    public void show() {
        // menu must already be set; without a setMenu call this line throws NullPointerException.
        // The items are read again at every show, so menu changes made between shows appear.
        List<MenuItemImpl> items = overflowOnly ? menu.getNonActionItems() : menu.getVisibleItems();
        // A new adapter is made on each show; simple_list_item_1 is a single TextView, which the
        // cast in getView relies on.
        window.setAdapter(new ArrayAdapter<MenuItemImpl>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // The start drawable is set every time, null included, so a recycled row view
                // never keeps another item's icon when icons are off.
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(forceShowIcon ? getItem(position).getIcon() : null, null, null, null);
                return view;
            }
        });
        window.setEpicenterBounds(epicenterBounds);
        window.show();
    }

    public void dismiss() { window.dismiss(); }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Performs the tapped item with flags 0, then dismisses, which runs onDismiss below.
        menu.performItemAction((MenuItemImpl) parent.getItemAtPosition(position), 0);
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Every close reports the menu to onCloseMenu with true, and only then notifies the
        // forward listener; either of the two may be unset.
        if (callback != null) callback.onCloseMenu(menu, true);
        if (forwardListener != null) forwardListener.onDismiss();
    }
}
