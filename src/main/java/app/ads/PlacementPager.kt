package app.ads

import app.logging.Logger2
import app.util3.orMinusOne

class PlacementPager : PlacementIterator() {
    private fun computeLastAdIndex() : Int {
        return try {
            if(placements.isEmpty()) return -1
            // Reads the group at placementIndex; an out-of-range lookup throws, the exception
            // is logged and -1 is returned.
            with(placements[placementIndex].placements){
                this?.size?.minus(1).orMinusOne()
            }
        } catch (e : Exception) {
            Logger2.error(e)
            -1
        }
    }

    /**
     * placementIndex is left as is; only ad and last indexes are reset.
     */
    fun reset() {
        adIndex = 0
        lastPlacementIndex = placements.size - 1
        lastAdIndex = computeLastAdIndex()
    }
}
