/*
 * Carries the rating, common and tipping configurations across an Android Parcel, where any of the
 * three may be null. Before each part, writeToParcel writes an int flag, 0 for null and 1 for
 * present, and the ratings list also writes its size ahead of its items. The parcel holds no field
 * names, so createFromParcel must read in the same order: ratings, then common, then tipping. Each
 * nested item writes itself with its own writeToParcel and is rebuilt by that type's CREATOR.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.common.model.BaseModel
import java.util.ArrayList

data class RatingAndTippingConfigDisplay(
    val ratingsConfig: List<RatingDisplay>?,
    val commonConfigs: CommonConfigsDisplay?,
    val tippingConfigs: TippingConfigDisplay?
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (ratingsConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count tells the reader how many RatingDisplay items follow; a list of two writes
            // 1, 2, then the two items.
            out.writeInt(ratingsConfig.size)
            for (`val` in ratingsConfig) {
                `val`.writeToParcel(out, flags)
            }
        }
        if (commonConfigs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            commonConfigs.writeToParcel(out, flags)
        }
        if (tippingConfigs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tippingConfigs.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingAndTippingConfigDisplay> =
            RatingAndTippingConfigDisplayCreator()
    }

    class RatingAndTippingConfigDisplayCreator : Parcelable.Creator<RatingAndTippingConfigDisplay> {
        override fun createFromParcel(parcel: Parcel): RatingAndTippingConfigDisplay {
            val ratingsConfig: MutableList<RatingDisplay>?
            if (parcel.readInt() == 0) ratingsConfig = null else {
                val size = parcel.readInt()
                ratingsConfig = ArrayList(size)
                for (i in 0 until size) {
                    ratingsConfig.add(RatingDisplay.CREATOR.createFromParcel(parcel))
                }
            }
            // The common flag is read right after the last rating item, so a miscount in the
            // ratings would shift this read.
            val commonConfigsDisplay = if (parcel.readInt() == 0) null
            else CommonConfigsDisplay.CREATOR.createFromParcel(parcel)
            var tippingConfigDisplay: TippingConfigDisplay? = null
            // Any non-zero flag counts as present, which matches the 1 that the writer uses.
            if (parcel.readInt() != 0) {
                tippingConfigDisplay = TippingConfigDisplay.CREATOR.createFromParcel(parcel)
            }
            return RatingAndTippingConfigDisplay(
                ratingsConfig,
                commonConfigsDisplay,
                tippingConfigDisplay
            )
        }

        override fun newArray(size: Int): Array<RatingAndTippingConfigDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
