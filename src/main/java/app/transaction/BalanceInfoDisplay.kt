/*
 * Parcelable BaseModel with a balance, a currency and two text fields, where the nullable Double
 * goes behind a presence flag and the three strings follow it.
 */
package app.transaction

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class BalanceInfoDisplay (
        var balance: Double? = 0.0,
        var currency: String ? = "",
        var balanceWithFormatted: String? = "",
        var balanceWithCurrency: String? = ""
) : BaseModel() {

    override fun toString(): String {
        return "BalanceInfoDisplay(balance=$balance, currency=$currency, balanceWithFormatted=$balanceWithFormatted, balanceWithCurrency=$balanceWithCurrency)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable balance
        balance?.let {
            // The let block yields Unit, so the elvis branch runs only for a null balance: 12.5
            // writes 1 then 12.5, and null writes 0 alone.
            out.writeInt(1)
            out.writeDouble(it)
        } ?: apply {
            out.writeInt(0)
        }

        out.writeString(currency)
        out.writeString(balanceWithFormatted)
        out.writeString(balanceWithCurrency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceInfoDisplay> = object: Parcelable.Creator<BalanceInfoDisplay> {
            override fun createFromParcel(parcel: Parcel): BalanceInfoDisplay =
                    BalanceInfoDisplay(if (0 == parcel.readInt()) null else parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<BalanceInfoDisplay?> = arrayOfNulls(size)
        }
    }

}
