/*
 * Holds four doubles and makes them Parcelable. writeToParcel writes used, rate, amount and earned
 * in that order, and the creator reads them back by position.
 */
package coindata

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

data class CoinDataDisplay(
    private val used: Double,
    private val rate: Double,
    val amount: Double,
    private val earned: Double)
    : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(used)
        out.writeDouble(rate)
        out.writeDouble(amount)
        out.writeDouble(earned)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinDataDisplay> = CoinDataDisplayCreator()
    }

    class CoinDataDisplayCreator : Parcelable.Creator<CoinDataDisplay> {
        /**
         * Reads are positional, so both orders must match. Swapping two writes would, for example,
         * put rate into used without any error.
         */
        override fun createFromParcel(parcel: Parcel): CoinDataDisplay {
            return CoinDataDisplay(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CoinDataDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
