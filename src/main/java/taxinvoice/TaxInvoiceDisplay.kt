/*
 * Carries a tax invoice's signed URL for display and moves it through a Parcel as one string.
 */
package taxinvoice

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class TaxInvoiceDisplay(val signedUrl: String) : BaseModel() {
    /**
     * Writes only signedUrl. The !! in createFromParcel holds because this field is non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(signedUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxInvoiceDisplay> = object : Parcelable.Creator<TaxInvoiceDisplay> {
            override fun createFromParcel(parcel: Parcel): TaxInvoiceDisplay {
                return TaxInvoiceDisplay(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TaxInvoiceDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
