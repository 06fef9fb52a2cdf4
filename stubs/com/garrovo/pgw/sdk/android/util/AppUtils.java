// Stand-in for the payment gateway SDK's app helper (vendor SDK, not served). Written from its one
// caller, TransactionResultRequest, which builds a "pgw" + suffix return scheme when this gives a
// non-empty suffix and else falls back to the web return path. The app declares no such scheme, so
// there is no suffix.
package com.garrovo.pgw.sdk.android.util;

import android.content.Context;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getSchemeSuffix(Context context) {
        return "";
    }
}
