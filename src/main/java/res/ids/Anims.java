package res.ids;

import th.in.robinhood.R;

/**
 * The bottom-up/bottom-down transition pair used by the common base activity.
 */
public final class Anims {
    public static final int enter = R.anim.common_bottom_up;
    public static final int exit = R.anim.common_bottom_down;
}
