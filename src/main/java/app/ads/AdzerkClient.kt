/*
 * Builds ad placement requests for the Adzerk SDK and sends them, and keeps an in-memory set of
 * URLs that the caller has marked as seen. buildPlacement copies targeting fields from a placement
 * display and a profile display into an SDK Placement. requestAds wraps that placement in a
 * Request with user, location and keyword options, builds an SDK client for the placement's
 * network, and starts the request. The response goes to the listener. The seen-URL set belongs to
 * each instance.
 */
package app.ads

import com.adzerk.android.sdk.AdzerkSdk
import com.adzerk.android.sdk.rest.Placement
import com.adzerk.android.sdk.rest.Request
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsProfileDisplay
import app.ads.display.AdsUserDisplay

class AdzerkClient {
    companion object
    // Store seen URLs
    private val seenUrls = HashSet<String>()

    /**
     * Adding the same URL again has no effect, because the set holds each string once; containsUrl
     * reports whether this string was passed here before.
     */
    fun markUrlSeen(url: String) {
        seenUrls.add(url)
    }

    fun containsUrl(url: String): Boolean {
        return seenUrls.contains(url)
    }

    /**
     * A null id yields null, so requestAds can be called with no user.
     */
    fun toUser(s: String?) = s?.let { AdsUserDisplay(it) }

    fun buildPlacement(adsPlacementDisplay: AdsPlacementDisplay, adsProfileDisplay: AdsProfileDisplay): Placement {
        // convert to int array
        val adsType = adsPlacementDisplay.adsTypes.toIntArray()
        val divName = adsPlacementDisplay.divName
        val zoneIds = adsPlacementDisplay.zoneIds.toList()
        val siteId = adsPlacementDisplay.siteId
        val count = adsPlacementDisplay.count
        val eventIds = adsPlacementDisplay.eventIds.toList()
        val properties = adsProfileDisplay.taxonomy

        val networkId = adsPlacementDisplay.networkId

        // The ad types are spread as varargs into the constructor, the other fields are set
        // afterwards on the same instance, and apply returns that instance.
        return Placement(divName, siteId, *adsType).apply {
            setZoneIds(zoneIds)
            setCount(count)
            setEventIds(eventIds)
            setProperties(properties)
            setNetworkId(networkId)
        }
    }

    fun requestAds(
        listener: AdzerkSdk.DecisionListener,
        placement: Placement,
        adsProfileDisplay: AdsProfileDisplay,
        user: AdsUserDisplay?,
        keywords: Array<String>
    ): AdzerkSdk {
        val request = Request.Builder()
            .addPlacement(placement)
            .addAdditionalOption("user", user)
            .addAdditionalOption("intendedLatitude", adsProfileDisplay.intendedLatitude)
            .addAdditionalOption("intendedLongitude", adsProfileDisplay.intendedLongitude)
            .build()
        // Keywords are set only when some are given, so an empty array leaves the request without
        // a keyword list.
        if (keywords.isNotEmpty()) {
            request.setKeywords(keywords.toList())
        }
        // A new SDK client is built on every call, using the placement's network id; it is
        // returned to the caller after the request has been started on it.
        val sdk: AdzerkSdk = AdzerkSdk.Builder()
            .networkId(placement.getNetworkId())
            .hostname("adserver.example")
            .build()

        // Request a placement; the listener receives the response
        sdk.requestPlacement(request, listener)
        return sdk
    }

    /**
     * Callback for a tap on a displayed ad item.
     */
    interface ClickListener {
        fun clickAds(adsItemDisplay: AdsItemDisplay)
    }
}
