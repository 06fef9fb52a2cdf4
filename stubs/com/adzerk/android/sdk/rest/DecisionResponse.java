// Stand-in for the Adzerk SDK's decision response (see stubs/com/adzerk/android/sdk/AdzerkSdk.java).
package com.adzerk.android.sdk.rest;

import java.util.List;
import java.util.Map;

public class DecisionResponse {
    private final Map<String, List<Decision>> decisions;

    public DecisionResponse(Map<String, List<Decision>> decisions) {
        this.decisions = decisions;
    }

    /** The decisions for a placement's div name, or null when it has none. */
    public List<Decision> getDecisions(String divName) {
        return decisions == null ? null : decisions.get(divName);
    }
}
