/*
 * Callback that MenuPopupController stores and passes to each popup it builds.
 */
package app.menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterCallback {
	public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

	
    public boolean onOpenSubMenu(MenuBuilder subMenu);
}
