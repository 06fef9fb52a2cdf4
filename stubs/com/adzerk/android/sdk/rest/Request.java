// Stand-in for the Adzerk SDK's decision request (see stubs/com/adzerk/android/sdk/AdzerkSdk.java).
package com.adzerk.android.sdk.rest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Placements, options and keywords are only held: AdzerkSdk.requestPlacement in this stub ignores
 * the request, where the SDK sends it to ask for decisions.
 */
public class Request {
    private final List<Placement> placements;
    private final Map<String, Object> options;
    private List<String> keywords;

    private Request(List<Placement> placements, Map<String, Object> options) {
        this.placements = placements;
        this.options = options;
    }

    public void setKeywords(List<String> keywords) { this.keywords = keywords; }

    public static class Builder {
        private final List<Placement> placements = new ArrayList<>();
        private final Map<String, Object> options = new LinkedHashMap<>();

        public Builder addPlacement(Placement placement) {
            placements.add(placement);
            return this;
        }

        public Builder addAdditionalOption(String key, Object value) {
            options.put(key, value);
            return this;
        }

        public Request build() {
            return new Request(placements, options);
        }
    }
}
