package res.ids;

import th.in.robinhood.R;

/**
 * Drawable ids for the common base activity (the toolbar's up indicator).
 */
public final class Drawables {
    public static final int homeIndicator = R.drawable.ic_common_arrow_left_gray;
}
