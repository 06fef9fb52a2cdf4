// Stand-in for the payment gateway SDK's model payload contract (vendor SDK, not served). Written
// from the 45 model classes in the tree that implement it: they override a JSON reader under one of
// the names decode/parse/parseBody and a writer toJson or toJsonString, and JsonModel wraps them as
// JSONParser. Each member answers null until the model overrides it.
package com.garrovo.pgw.sdk.android.core.api.retrofit.contract;

import com.garrovo.pgw.sdk.android.core.api.retrofit.parser.JSONParser;

public interface ApiPayload extends JSONParser {

    @Override
    default String toJson() {
        return toJsonString();
    }

    default String toJsonString() {
        return null;
    }

    default Object decode(String payload) {
        return null;
    }

    default Object parse(String json) {
        return null;
    }

    default Object parseBody(String body) {
        return null;
    }
}
