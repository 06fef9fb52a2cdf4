// Stand-in for the payment gateway SDK's JSON-writer contract (vendor SDK, not served; the tree
// carries only its builder/json/model parts). Written from its caller JsonModel.toJsonObject(),
// which casts a wrapped model to it and reads toJson().
package com.garrovo.pgw.sdk.android.core.api.retrofit.parser;

public interface JSONParser {

    String toJson();
}
