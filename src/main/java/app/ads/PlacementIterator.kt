/*
 * Walks a list of placement groups one ad at a time, using a cursor made of a group index and an
 * ad index. restart must run after placements are assigned, because it loads the last indexes.
 * nextAd then steps through the ads and rolls over into the next group. getCurrentAd returns null
 * once the walk has passed the end.
 */
package app.ads

import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsPlacementGroup
import app.util3.orMinusOne

open class PlacementIterator {
    var placementIndex = 0
    var lastPlacementIndex = 0
    var placements: List<AdsPlacementGroup> = emptyList()
        set(value) {
            if (value.isEmpty())
                return
            field = value
        }

    var adIndex = -1
    var lastAdIndex = -1

    /**
     * Example: restart with groups of 2 ads and 1 ad gives lastPlacementIndex 1. Three nextAd
     * calls move placementIndex to 2, and from then on this returns true.
     */
    private fun isExhausted(): Boolean =
        placements.isEmpty() || placementIndex > lastPlacementIndex || adIndex > lastAdIndex

    private fun advancePlacement() {
        adIndex = 0
        placementIndex++
        // update last ad index if has next placement
        if (placementIndex <= lastPlacementIndex) {
            // A null ad list gives lastAdIndex -1, so adIndex 0 already counts as exhausted for
            // that group.
            lastAdIndex = with(placements[placementIndex].placements) { this?.size?.minus(1).orMinusOne() }
        }
    }

    open fun getCurrentPlacement(): AdsPlacementGroup? {
        if (placements.isEmpty() || placementIndex > lastPlacementIndex) return null
        return placements[placementIndex]
    }

    open fun getCurrentAd(): AdsPlacementDisplay? {
        if (isExhausted()) return null
        return placements[placementIndex].placements?.get(adIndex)
    }

    fun isAtLastAd() = adIndex == lastAdIndex

    open fun restart() {
        if (placements.isNotEmpty()) {
            placementIndex = 0
            adIndex = 0
            // set last indexes
            lastPlacementIndex = placements.size - 1
            lastAdIndex = placements[placementIndex].placements?.let { last -> last.size - 1 }.orMinusOne()
        }
    }

    fun nextAd() {
        adIndex++
        if (adIndex > lastAdIndex) {
            advancePlacement()
        }
    }

    fun nextPlacement() {
        advancePlacement()
    }
}
