// Stand-in for the payment gateway SDK's request/response payload contract (vendor SDK, not
// served). Written from the 10 request and response classes in the tree that implement it.
package com.garrovo.pgw.sdk.android.core.api.retrofit.payload;

public interface ApiPayload {

    Object ParseJson(String jsonStr);

    String ToJson();
}
