// Stand-in for the Adzerk SDK's decision event (see stubs/com/adzerk/android/sdk/AdzerkSdk.java).
package com.adzerk.android.sdk.rest;

public class Event {
    private String url;

    public String getUrl() { return url; }
}
