/*
 * Carries four coin figures as doubles and flattens them into an Android Parcel. createFromParcel
 * rebuilds them by reading the doubles back in the same order that writeToParcel wrote them.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

data class CoinDataDisplay constructor(
    val used: Double,
    val rate: Double,
    val amount: Double,
    val earned: Double
) : BaseModel(){

    /**
     * The order is used, rate, amount, earned, with no tags or lengths, so reordering these writes
     * without changing createFromParcel would silently swap the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(used)
        out.writeDouble(rate)
        out.writeDouble(amount)
        out.writeDouble(earned)
    }

    companion object CREATOR : Parcelable.Creator<CoinDataDisplay> {
        override fun createFromParcel(parcel: Parcel): CoinDataDisplay = CoinDataDisplay(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<CoinDataDisplay?> = arrayOfNulls(size)
    }

}
