/*
 * Bundles a delay, a showAfter string and a list of ad displays into a Parcelable. Parcelize
 * generates the parcel code from the constructor properties, so those properties are what gets
 * written and restored.
 */
package app.search

import android.os.Parcelable
import app.ads.display.AdsItemDisplay
import kotlinx.parcelize.Parcelize

@Parcelize
class AdsSectionDisplay(
    private var delayTime: Long?,
    private var showAfter: String?,
    private var ads: List<AdsItemDisplay>
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsSectionDisplay) return false
        if (delayTime != other.delayTime) return false
        if (showAfter != other.showAfter) return false
        // List equality goes element by element in order, so the same ads in another order make
        // two sections unequal.
        if (ads != other.ads) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        result = 31 * result + (showAfter?.hashCode() ?: 0)
        result = 31 * result + ads.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdsSectionDisplay(delayTime=$delayTime, showAfter=$showAfter, ads=$ads)"
    }
}
