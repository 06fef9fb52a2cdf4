/*
 * Unit tests for DecisionMapper. One test parses a decision JSON with Gson and checks that toAds
 * copies the title, image, three tracking URLs, five ids, shop ids and width. The other test
 * checks the single placement that toResponse builds from a CreativeModel.
 */
package app.ads.decision

import com.adzerk.android.sdk.rest.Decision
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import shops.CreativeModel
import shops.DecisionListModel

/** An ad the landing shows comes from the ad server's decision: its creative, its links and its ids. */
class DecisionMapperTest {

    /**
     * Gson fills the Decision from JSON. The ad's event URL is expected to match the url of the
     * only events entry, and its width the creativeData width.
     */
    private val decision = Gson().fromJson("""{"adId": 7, "creativeId": 8, "flightId": 9, "campaignId": 10, "advertiserId": 11,
        "clickUrl": "https://ads.example/click", "impressionUrl": "https://ads.example/imp",
        "contents": [{"title": "Food week", "creativeData": {"imageUrl": "https://ads.example/a.png", "height": 120.0, "width": 320.0},
            "creativeMetadata": {"shopIds": ["101"]}}],
        "events": [{"url": "https://ads.example/event"}]}""", Decision::class.java)

    @Test
    fun adFromTheDecision() {
        val ad = DecisionMapper().toAds(listOf(decision)).single()
        assertEquals("Food week", ad.title)
        assertEquals("https://ads.example/a.png", ad.imageUrl)
        assertEquals(listOf("https://ads.example/click", "https://ads.example/imp", "https://ads.example/event"),
            listOf(ad.clickUrl, ad.impressionUrl, ad.eventUrl))
        assertEquals(listOf(7, 8, 9, 10, 11), listOf(ad.adId, ad.creativeId, ad.flightId, ad.campaignId, ad.advertiserId))
        assertEquals(listOf("101"), ad.shopId)
        assertEquals(320.0, ad.width, 0.0)
    }

    @Test
    fun placementWithoutCountAsksForOneAd() {
        // The assertions expect divName, networkId and siteId to be copied from the model into the
        // single placement, with a count of 1.
        val body = DecisionMapper().toResponse(DecisionListModel(listOf(CreativeModel("div0", 5L, 6L, listOf(1), listOf(2), null, listOf(3)))))
        val placement = body.placements.single()
        assertEquals(listOf("div0", 5L, 6L, 1), listOf(placement.divName, placement.networkId, placement.siteId, placement.count))
    }
}
