/*
 * Holds one activity row as non-null strings and ints so it can be passed between Android
 * components inside a Parcel. writeToParcel writes the fifteen properties in declaration order:
 * thirteen strings and two ints. ParcelCreator reads them back in that same order and passes them
 * to the constructor by position. The companion's CREATOR field is the entry point Android uses to
 * rebuild instances.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

data class OtaActivityDisplay
    constructor(
        val serviceName: String,
        val productId: String,
        val sortSequence: Int,
        val productName: String,
        val supplierName: String,
        val cityId: String,
        val countryId: String,
        val activityStatus: String,
        val activityTab: String,
        val bookingUrn: String,
        val displayDate: String,
        val displayCurrency : String,
        val amountTotal: String,
        val bookingId: String,
        val activityIcon: Int,
    ) : BaseModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OtaActivityDisplay> = ParcelCreator()
        }

        class ParcelCreator : android.os.Parcelable.Creator<OtaActivityDisplay> {
            /**
             * Slots are read by position, so this sequence must mirror writeToParcel exactly: an
             * Int third and an Int last, with strings everywhere else. Each readString()!! throws
             * if its slot holds null.
             */
            override fun createFromParcel(parcel: Parcel): OtaActivityDisplay =
                OtaActivityDisplay(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )

            /**
             * Returns a null-filled array of the requested size, as the Creator contract requires
             * for array unparceling.
             */
            override fun newArray(size: Int): Array<OtaActivityDisplay?> = arrayOfNulls(size)
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // The write order here is the wire format, so adding, removing or reordering a line
            // needs the same change in createFromParcel, or every later field lands in the wrong
            // property.
            with(out) {
                writeString(this@OtaActivityDisplay.serviceName)
                writeString(this@OtaActivityDisplay.productId)
                writeInt(this@OtaActivityDisplay.sortSequence)
                writeString(this@OtaActivityDisplay.productName)
                writeString(this@OtaActivityDisplay.supplierName)
                writeString(this@OtaActivityDisplay.cityId)
                writeString(this@OtaActivityDisplay.countryId)
                writeString(this@OtaActivityDisplay.activityStatus)
                writeString(this@OtaActivityDisplay.activityTab)
                writeString(this@OtaActivityDisplay.bookingUrn)
                writeString(this@OtaActivityDisplay.displayDate)
                writeString(this@OtaActivityDisplay.displayCurrency)
                writeString(this@OtaActivityDisplay.amountTotal)
                writeString(this@OtaActivityDisplay.bookingId)
                writeInt(this@OtaActivityDisplay.activityIcon)
            }
        }
    }
