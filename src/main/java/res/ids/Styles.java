package res.ids;

import th.in.robinhood.R;

/**
 * Style ids for the common dialog fragments.
 */
public final class Styles {
    public static final int dialogTheme = R.style.DefaultAlertDialogStyle;
}
