/*
 * Interface for objects that present a MenuBuilder: set up with a Context and a menu, told when an
 * item's action view expands or collapses and when a sub-menu is selected, asked to save and
 * restore Parcelable state, and given a MenuPresenterCallback.
 */
package app.menu;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {

    public boolean collapseItemActionView(MenuItemImpl menuItemImpl);

    public int getId();
		
    public boolean expandItemActionView(MenuItemImpl menuItemImpl);
	
    public boolean flagActionItems();
    
    public void initForMenu(Context context, MenuBuilder menuBuilder);
	
	public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
	
    public boolean onSubMenuSelected(SubMenuBuilder subMenu);
		
    public void restoreState(Parcelable state);
	
	public Parcelable saveState();
	
    public void setCallback(MenuPresenterCallback cb);
	
    public void updateMenuView(boolean cleared);

}
