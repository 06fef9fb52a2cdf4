// Stand-in for the Adzerk SDK's placement (see stubs/com/adzerk/android/sdk/AdzerkSdk.java).
package com.adzerk.android.sdk.rest;

import java.util.List;
import java.util.Map;

/**
 * The setters only store their values; this stub sends no request, so zone ids, event ids,
 * properties and count are never read.
 */
public class Placement {
    private final String divName;
    private final long siteId;
    private final int[] adTypes;
    private long networkId;
    private List<Integer> zoneIds;
    private List<Integer> eventIds;
    private Map<String, Object> properties;
    private int count;

    public Placement(String divName, long siteId, int... adTypes) {
        this.divName = divName;
        this.siteId = siteId;
        this.adTypes = adTypes;
    }

    public String getDivName() { return divName; }
    public long getNetworkId() { return networkId; }
    public void setNetworkId(long networkId) { this.networkId = networkId; }
    public void setZoneIds(List<Integer> zoneIds) { this.zoneIds = zoneIds; }
    public void setEventIds(List<Integer> eventIds) { this.eventIds = eventIds; }
    public void setProperties(Map<String, ?> properties) { this.properties = (Map<String, Object>) properties; }
    public void setCount(int count) { this.count = count; }
}
