/*
 * Extends JSONObject to hold either parsed JSON text or any model object. toJsonObject turns the
 * model into a JSONObject from the string returned by its JSONParser.toJson. optString treats a
 * missing value, or text equal to "null" in any case, as absent. toString prints this object's own
 * keys with four-space indentation, not the model.
 */
package com.garrovo.pgw.sdk.android.json;

import com.garrovo.pgw.sdk.android.core.api.retrofit.parser.JSONParser;
import com.garrovo.pgw.sdk.android.util.JsonStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonModel extends JSONObject {

    private final int indentSpaces = 4;
    private Object model;

    public JsonModel() {

    }

    public JsonModel(Object model) {
        this.model = model;
    }

    public JsonModel(String jsonString) throws JSONException {
        super(jsonString);
    }

    /**
     * A model that does not implement JSONParser fails the cast and is rethrown as a
     * RuntimeException. With no model the result is an empty JSONObject.
     */
    public final JSONObject toJsonObject() throws JSONException, ClassCastException {
        try {
            return (model != null ? new JSONObject(((JSONParser) model).toJson()) : new JSONObject("{}"));
        } catch (ClassCastException e) {
            throw new RuntimeException("Please make sure your request or response model are implement with JSONParser interface!");
        }
    }

    @Override
    public final String optString(String key, String fallback) {
        // opt returns null for a missing key before JsonStringUtil converts the value. If the
        // converted value is null, or is "null" ignoring case, the fallback is returned instead.
        String value = JsonStringUtil.toStringValue(opt(key));

        if (value == null || value.equalsIgnoreCase("null")) {
            return fallback;
        }

        return value;
    }

    @Override
    public final String toString() {
        try {
            // If indenting throws a JSONException, the method returns "{}", so toString does not
            // throw.
            return super.toString(indentSpaces);
        } catch (JSONException e) {
            return "{}";
        }
    }
}
