// Stand-in for the payment gateway SDK's server environment list (vendor SDK, not served). Written
// from its callers PGWSDKParamsBuilder and TransactionResultRequest, which name these two.
package com.garrovo.pgw.sdk.android.enums;

public enum APIEnvironment {
    Sandbox,
    ProductionIndonesia
}
