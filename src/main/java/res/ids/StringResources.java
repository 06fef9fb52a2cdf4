package res.ids;

import th.in.robinhood.R;

/**
 * String ids the shared code names by purpose. The no-internet popup of the common base fragment
 * uses the app's network-lost, error-description and ok strings.
 */
public final class StringResources {
    public static final int noInternetTitle = R.string.network_lost;
    public static final int noInternetMessage = R.string.common_dialog_error_desc;
    public static final int noInternetButton = R.string.ok;
}
