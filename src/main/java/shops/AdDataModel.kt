package shops

import app.ads.display.AdsItemDisplay

/**
 * One ad image handed to an impression listener: its image and impression URLs, whether its
 * impression was already counted, and the ad item it shows.
 */
data class AdDataModel(
    val imageUrl: String,
    val impressionUrl: String,
    var isDone: Boolean,
    val isFromAdzerk: Boolean,
    val adsItem: AdsItemDisplay
)
