/*
 * One layout id, fixed once in the static block.
 */
package res.ids;

public final class LayoutIds {
    public static final int LAYOUT_ITEM;
    static {
        LAYOUT_ITEM = 2131296260;
    }
}
