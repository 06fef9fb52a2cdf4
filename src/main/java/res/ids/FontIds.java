package res.ids;

import th.in.robinhood.R;

/**
 * Font ids (the snack bar's typeface).
 */
public final class FontIds {
    public static final int proxima_nova = R.font.proxima_nova;
}
