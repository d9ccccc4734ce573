/*
 * Lazily builds and caches one MenuPopup for a MenuBuilder, anchored to a view. getPopup creates
 * the popup on first use, copying the menu, the forwarding dismiss listener, the anchor, the
 * callback, the overlap flag and the gravity into it. It then returns the same instance until
 * dismiss clears the cache. showAt fetches the popup, may set offsets and a touch epicenter around
 * the given point, and shows it. isPopupShowing reports false whenever no popup is cached.
 */
package app.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuPopupController
{
 public final Context context;
    public final MenuBuilder menu;
    
    /**
     * Read only while a popup is being built, so setting it after getPopup has run does not reach
     * the existing popup until dismiss clears it.
     */
    public MenuPresenterCallback callback;
    public final boolean overflowOnly;
    
    public final int popupStyleAttr;
    public final int popupStyleRes;
    
    public View anchorView;

     public PopupWindow.OnDismissListener dismissListener;
  
     /**
      * Like callback and overlapAnchor, gravity is copied into the popup only when it is created;
      * showAt also reads it to decide whether to shift x left.
      */
     public int gravity=Gravity.START;
    public boolean overlapAnchor;


    /**
     * Cached popup; null until the first getPopup call and again after dismiss.
     */
    public MenuPopup popup;

  
    /**
     * One listener instance, built here and handed to every popup this controller creates.
     */
    public final PopupDismissListener forwardingListener=new PopupDismissListener(this);

    public MenuPopupController(int popupStyleAttr, int popupStyleRes, Context context, View anchor, MenuBuilder menu,boolean overflowOnly) {
        this.context=context;
        this.menu=menu;
        this.anchorView=anchor;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
		
    }

    public final MenuPopup getPopup() {
        MenuPopup menuPopup;
        if(popup==null){
            Context context=this.context;
            WindowManager windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display=windowManager.getDefaultDisplay();
            Point point=new Point();
            display.getRealSize(point);
            // Smaller side of the full display in pixels, e.g. 1080 for a 1080 by 2340 screen,
            // compared with a dimension resource read as pixels.
            int minSmallestWidthCascading=Math.min(point.x,point.y);
            Resources resources=context.getResources();
            int displayMinWidthCascading=resources.getDimensionPixelSize(2131165206);
            // The smaller display side decides which popup kind is built
            if(minSmallestWidthCascading>=displayMinWidthCascading){
                View anchorView=this.anchorView;
                int popupStyleRes=this.popupStyleRes;
                boolean overflowOnly = this.overflowOnly;
                Context contextCascading=this.context;
                int popupStyleAttr=this.popupStyleAttr;
                menuPopup=new MenuPopup(contextCascading,anchorView,popupStyleAttr,popupStyleRes,overflowOnly);

            }
            else{
                View anchorView=this.anchorView;
                int popupStyleRes=this.popupStyleRes;
               boolean overflowOnly = this.overflowOnly;
               
                Context contextCascading=this.context;
                MenuBuilder menu=this.menu;
                int popupStyleAttr=this.popupStyleAttr;       
                
                menuPopup=new MenuPopup(contextCascading,anchorView,popupStyleAttr,popupStyleRes,overflowOnly);

            }
            menuPopup.setMenu(this.menu);
            menuPopup.setForwardListener(forwardingListener);
            // anchorView here is the field; the same-named locals exist only inside the branches
            // above.
            menuPopup.setAnchorView(anchorView);
            menuPopup.setCallback(callback);
            menuPopup.setOverlapAnchor(overlapAnchor);
            menuPopup.setGravity(gravity);
            
            
            popup=menuPopup;

        }
        menuPopup = popup;
        return menuPopup;
    }

    public final boolean isPopupShowing() {
        boolean showing = false;
       if(popup!=null && popup.isShowing()){
          showing = true;  
        }
        return showing;
    }

    public void dismiss() {
       // Clearing the cache first means the next getPopup or showAt builds a fresh popup from the
       // current field values.
       popup=null;

        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
       if(onDismissListener!=null){
            onDismissListener.onDismiss();

        }
    }
    public final void showAt(int x, int y, boolean useOffsets, boolean forceShowIcon) {
        MenuPopup popup = this.getPopup();
        popup.setForceShowIcon(forceShowIcon);
        if(useOffsets){
            // Masking with 7 keeps the horizontal part of the resolved gravity, and 5 is
            // Gravity.RIGHT. For right gravity in the anchor's layout direction the offset moves
            // left by the anchor width, e.g. x 300 with a 120 px anchor gives 180.
            if((Gravity.getAbsoluteGravity(gravity,anchorView.getLayoutDirection())&7)==5){
                  x -= anchorView.getWidth();
                  }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
                   Rect rect = new Rect();
                // Touch area of 48dp centred on the given point
                float touchSize = 48.0f;
                // Half of 48dp in pixels, e.g. density 2.0 gives 48, so the epicenter rect spans
                // 96 px and is centred on x after any right-gravity shift.
                int halfSize = (int)(context.getResources().getDisplayMetrics().density * touchSize / 2.0f);
                rect.left = x - halfSize;
          
                rect.top = y - halfSize;
           
                rect.right = x + halfSize;
             
                rect.bottom = y + halfSize;
                
                popup.epicenterBounds = rect;
              
        }
     // Runs whether or not useOffsets is set; without it, no offsets or epicenter are set here.
     popup.show();
    }
}
