// Stand-in for the payment gateway SDK's string helper (vendor SDK, not served). Written from its
// callers JsonModel, BaseRequest and TransactionResultRequest.
package com.garrovo.pgw.sdk.android.util;

import org.json.JSONObject;

public final class JsonStringUtil {

    private JsonStringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A JSON value as text; null for a missing value or JSON null. */
    public static String toStringValue(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return String.valueOf(value);
    }
}
