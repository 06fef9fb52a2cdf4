/*
 * Impression events: a single URL, or an ads section listing items with section and div names.
 */
package app.ui.state2

import app.ads.display.AdsItemDisplay

sealed class ImpressionEvent {

    class Impression(val impressionUrl: String): ImpressionEvent()
    class AdsSection(
        val adsItemDisplay: List<AdsItemDisplay>,
        val sectionName: String,
        val divName: String
    ) : ImpressionEvent()
}
