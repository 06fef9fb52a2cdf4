// Stand-in for the Adzerk SDK's ad decision (see stubs/com/adzerk/android/sdk/AdzerkSdk.java).
package com.adzerk.android.sdk.rest;

import java.util.List;

/**
 * No code in this stub sets these fields, so each getter gives null unless something fills them by
 * reflection.
 */
public class Decision {
    private Integer adId;
    private Integer creativeId;
    private Integer flightId;
    private Integer campaignId;
    private Integer advertiserId;
    private String clickUrl;
    private String impressionUrl;
    private List<Content> contents;
    private List<Event> events;

    public Integer getAdId() { return adId; }
    public Integer getCreativeId() { return creativeId; }
    public Integer getFlightId() { return flightId; }
    public Integer getCampaignId() { return campaignId; }
    public Integer getAdvertiserId() { return advertiserId; }
    public String getClickUrl() { return clickUrl; }
    public String getImpressionUrl() { return impressionUrl; }
    public List<Content> getContents() { return contents; }
    public List<Event> getEvents() { return events; }
}
