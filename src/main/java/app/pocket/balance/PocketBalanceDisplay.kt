/*
 * Presents a pocket's balance, status, currency and a separate balance-currency string as a
 * Parcelable model built on BaseModel. writeToParcel and CREATOR agree on the order: one double,
 * then four strings.
 */
package app.pocket.balance

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class PocketBalanceDisplay(
    private val balance: Double,
    private val balanceStatus: String,
    private val currency: String,
    val pocketStatus: String,
    val balanceCurrency: String
) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(balance)
            writeString(balanceStatus)
            writeString(currency)
            writeString(pocketStatus)
            writeString(balanceCurrency)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PocketBalanceDisplay> = object : Parcelable.Creator<PocketBalanceDisplay> {
            // Each string read uses !!, so a null in any slot throws rather than producing a
            // display object; the balance is read with readDouble to match writeDouble.
            override fun createFromParcel(source: Parcel): PocketBalanceDisplay {
                return PocketBalanceDisplay(
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PocketBalanceDisplay?> {
                return arrayOfNulls(size)
            }

        }
    }
}
