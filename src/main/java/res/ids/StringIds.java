/*
 * Two string ids, assigned in a static block at class load.
 */
package res.ids;

public final class StringIds {
    public static final int STRING_LABEL_PRIMARY;
    public static final int STRING_LABEL_SECONDARY;
    static {
        STRING_LABEL_PRIMARY = 2131951897;
        STRING_LABEL_SECONDARY = 2131951898;
    }
}
