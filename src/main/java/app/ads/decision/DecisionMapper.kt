/*
 * Converts Adzerk SDK decisions into ad display items, and profile and placement models into their
 * display forms. toAds reads each Decision's last content and fills defaults for missing creative
 * keys. toResponse builds a request body by passing every placement through the private toConfig.
 * The mapper keeps no state, so its methods can be called in any order.
 */
package app.ads.decision

import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsProfileDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.mapping.MapValueReader
import app.util3.booleanOrFalse
import app.util3.ifTrueGet
import app.util3.orZeroInt
import app.util3.orZeroLong
import com.adzerk.android.sdk.rest.Decision
import shops.CreativeModel
import shops.DecisionListModel
import shops.ProfileModel
import javax.inject.Inject

class DecisionMapper @Inject constructor(
) : MapValueReader() {

    /**
     * Null text becomes an empty string and null lists become empty lists, while a null count
     * becomes 1; a placement with count = null and zoneIds = null maps to count 1 and an empty
     * zoneIds list.
     */
    private fun toConfig(representation: CreativeModel) = AdsPlacementDisplay(
        divName = representation.divName ?: "",
        networkId = representation.networkId.orZeroLong(),
        siteId = representation.siteId.orZeroLong(),
        zoneIds = representation.zoneIds ?: emptyList(),
        adsTypes = representation.adsTypes ?: emptyList(),
        count = representation.count ?: 1,
        eventIds = representation.eventIds ?: emptyList()
    )

    /**
     * Builds a new list with one item per decision in input order, so an empty input returns an
     * empty list. A present creative value of another type, such as a height held as an Int,
     * throws ClassCastException at its cast.
     */
    fun toAds(list: List<Decision>): List<AdsItemDisplay> {
        val items = mutableListOf<AdsItemDisplay>()
        // Only the last content and last event of each decision are read; an empty contents list
        // throws NoSuchElementException, an empty events list gives an empty event URL.
        list.forEach { content ->
            val selectedBannerEdit = content.contents.last()
            // A missing creative key yields the default; otherwise the stored value is cast.
            val height = ifTrueGet(selectedBannerEdit.creativeData["height"] == null) { 0.0 }
                ?: selectedBannerEdit.creativeData["height"] as Double
            val width = ifTrueGet(selectedBannerEdit.creativeData["width"] == null) { 0.0 }
                ?: selectedBannerEdit.creativeData["width"] as Double
            val clickUrl = content.clickUrl ?: ""
            val imageUrl = ifTrueGet(selectedBannerEdit.creativeData["imageUrl"] == null) { "" }
                ?: selectedBannerEdit.creativeData["imageUrl"] as String
            val impressionUrl = content.impressionUrl ?: ""
            val adId = selectedBannerEdit.title ?: ""
            val eventLog = content.events.lastOrNull()?.url ?: ""
            val playbackId = ifTrueGet(selectedBannerEdit.creativeData["ctContentPlaybackId"] == null) { "" }
                ?: selectedBannerEdit.creativeData["ctContentPlaybackId"] as String
            val shopIds = ifTrueGet(selectedBannerEdit.creativeMetadata["shopIds"] == null) { emptyList<String>() }
                ?: selectedBannerEdit.creativeMetadata["shopIds"] as List<String>
            // These five IDs come from the decision, not from its creative, and each passes
            // through orZeroInt into the display field named like its source.
            val position = content.adId.orZeroInt()
            val flightId = content.creativeId.orZeroInt()
            val id = content.flightId.orZeroInt()
            val campaignId = content.campaignId.orZeroInt()
            val advertiserId = content.advertiserId.orZeroInt()
            items.add(AdsItemDisplay(
                height = height,
                clickUrl = clickUrl,
                imageUrl = imageUrl,
                impressionUrl = impressionUrl,
                title = adId,
                width = width,
                eventUrl = eventLog,
                ctContentPlaybackId = playbackId,
                shopId = shopIds,
                adId = position,
                creativeId = flightId,
                flightId = id,
                campaignId = campaignId,
                advertiserId = advertiserId,
            ))
        }
        return items
    }

    /**
     * Only showAdsFlag is converted, via booleanOrFalse; taxonomy and both coordinates are copied
     * as given.
     */
    fun toSummary(model : ProfileModel) =
        AdsProfileDisplay(
            showAdsFlag = model.showAdsFlag.booleanOrFalse(),
            taxonomy = model.taxonomy,
            intendedLatitude = model.intendedLatitude,
            intendedLongitude = model.intendedLongitude
        )

    /**
     * A null placements list gives a body with no placements; otherwise every placement keeps its
     * order through toConfig.
     */
    fun toResponse(
        model : DecisionListModel
    ) = AdsRequestBodyDisplay(
        placements = model.placements?.map { toConfig(it) } ?: emptyList()
    )

    companion object
}
