/*
 * Three margin ids, assigned in a static block, so callers read them at run time rather than
 * inlining them.
 */
package res.ids;

public final class DimenIds {
    public static final int DIMEN_MARGIN_SMALL;
    public static final int DIMEN_MARGIN_MEDIUM;
    public static final int DIMEN_MARGIN_LARGE;
    static {
        DIMEN_MARGIN_SMALL = 2131165474;
        DIMEN_MARGIN_MEDIUM = 2131165492;
        DIMEN_MARGIN_LARGE = 2131165581;
    }
}
