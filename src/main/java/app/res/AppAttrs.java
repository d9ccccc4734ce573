/*
 * Holds one constant array of thirteen attribute ids: two literal numeric ids followed by eleven
 * R.attr references for card appearance and content padding.
 */
package app.res;

import com.app.dalvelio.R;

/**
 * Declared abstract and has no members besides the constant, so it only serves as a holder.
 */
public abstract class AppAttrs {

    // Attribute ids of a styleable, in declaration order.
    public static final int[] ATTR_IDS = {
            16843071,
            16843072,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardUseCompatPadding,
            R.attr.cardPreventCornerOverlap,
            R.attr.contentPadding,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop,
            R.attr.contentPaddingBottom
    };

}
