/*
 * Two int ids, set in a static block so they are not inlined.
 */
package res.ids;

public final class AttrIds {
    public static final int attrFirst;
    public static final int attrSecond;
    static {
        attrFirst = 2130771994;
        attrSecond = 2130771995;
    }
}
