package res.ids;

import th.in.robinhood.R;

/**
 * Colour ids for the common base activity (the snack bar's text colour).
 */
public final class Colors {
    public static final int snackBarColor = R.color.white;
}
