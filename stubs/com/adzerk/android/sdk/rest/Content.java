// Stand-in for the Adzerk SDK's decision content (see stubs/com/adzerk/android/sdk/AdzerkSdk.java).
package com.adzerk.android.sdk.rest;

import java.util.Map;

/**
 * No code in this stub sets these fields, so every getter gives null.
 */
public class Content {
    private String title;
    private Map<String, Object> creativeData;
    private Map<String, Object> creativeMetadata;

    public String getTitle() { return title; }
    public Map<String, Object> getCreativeData() { return creativeData; }
    public Map<String, Object> getCreativeMetadata() { return creativeMetadata; }
}
