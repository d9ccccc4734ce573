/*
 * Holds a fixed array of twelve attribute ids, three platform values followed by nine app R.attr
 * entries, built once in the static block; code that indexes it by position depends on this order.
 */
package app.theme;

import com.app.dalvelio.R;

public abstract class ThemeAttrs
{
    public static final int[] themeAttrs;
    
    static{
        int[] array=new int[12];
        array[0]=16842948;
        array[1]=16842987;
        array[2]=16842993;
        array[3]=R.attr.layoutManager;
        array[4]=R.attr.spanCount;
        array[5]=R.attr.reverseLayout;
        array[6]=R.attr.stackFromEnd;
        array[7]=R.attr.fastScrollEnabled;
        array[8]=R.attr.fastScrollVerticalThumbDrawable;
        array[9]=R.attr.fastScrollVerticalTrackDrawable;
        array[10]=R.attr.fastScrollHorizontalThumbDrawable;
        array[11]=R.attr.fastScrollHorizontalTrackDrawable;
        themeAttrs=array;

    }
}
