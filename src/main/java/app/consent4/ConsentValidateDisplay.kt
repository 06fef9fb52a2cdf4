/*
 * Carries the result of a consent check: an allow flag, an optional list of consent details and an
 * optional error header, message and code, parcelled so it can pass between Android components.
 * The list is written as a presence int, then a count, then each element inline. The constructor
 * undoes these steps in the same order.
 */
package app.consent4

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ConsentValidateDisplay(
    var allowConsentFlag: Boolean = false,
    var consentInfo: List<ConsentInfoDataDisplay>? = null,
    var errorHeader: String? = null,
    var errorMessage: String? = null,
    var errorCode: String? = null
) : EmptyModule(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let{
            val size = parcel.readInt()
            val list: MutableList<ConsentInfoDataDisplay> = ArrayList(size)
            repeat(size){
                list.add(ConsentInfoDataDisplay.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor reads this back with readInt() != 0, so any nonzero value means true.
        parcel.writeInt(if (allowConsentFlag) 1 else 0)
        parcel.writeInt(if (consentInfo == null) 0 else 1)
        consentInfo?.let { parcel.writeInt(it.size)
        it.forEach{ info ->
            info.writeToParcel(parcel, flags)
        }}
        parcel.writeString(errorHeader)
        parcel.writeString(errorMessage)
        parcel.writeString(errorCode)
    }

    companion object CREATOR : Parcelable.Creator<ConsentValidateDisplay> {
        override fun createFromParcel(parcel: Parcel): ConsentValidateDisplay {
            return ConsentValidateDisplay(parcel)
        }

        override fun newArray(size: Int): Array<ConsentValidateDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
