package app.res;

/**
 * The ids below are in ascending numeric order, and each one's position is its index.
 */
public abstract class AppAttrs {

    // Attribute ids of a styleable, in declaration order.
    public static final int[] ATTR_IDS = {
            16843071,
            16843072,
            2130968731,
            2130968732,
            2130968733,
            2130968735,
            2130968736,
            2130968737,
            2130968899,
            2130968900,
            2130968902,
            2130968903,
            2130968905
    };

}
