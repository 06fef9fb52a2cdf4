/*
 * Describes a single consent's type, version and name, plus optional content texts and an optional
 * confirm/reject message, and serializes them to a Parcel. The nested ContentDataDisplay and
 * ConsentConfirmRejectDisplay objects are written inline after a 0/1 presence int. Their CREATORs
 * rebuild them at the same position, so the constructor's read order must follow writeToParcel
 * field by field.
 */
package app.consent4

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ConsentInfoDataDisplay(
    var consentType: String? = "",
    var consentVersion: Double? = 0.0,
    var consentName: String? = "",
    var content: ContentDataDisplay? = null,
    var confirmRejectMsg: ConsentConfirmRejectDisplay? = null
) : EmptyModule(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ContentDataDisplay.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ConsentConfirmRejectDisplay.CREATOR.createFromParcel(parcel) }
    ){}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentType)
        parcel.writeInt(if (consentVersion == null) 0 else 1)
        consentVersion?.let { parcel.writeDouble(it) }
        parcel.writeString(consentName)
        // A null content writes only the 0 flag, so the reader builds no ContentDataDisplay and
        // takes the next int as the message's presence flag.
        parcel.writeInt(if (content == null) 0 else 1)
        content?.writeToParcel(parcel, flags)
        parcel.writeInt(if (confirmRejectMsg == null) 0 else 1)
        confirmRejectMsg?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentInfoDataDisplay> {
        override fun createFromParcel(parcel: Parcel): ConsentInfoDataDisplay {
            return ConsentInfoDataDisplay(parcel)
        }

        override fun newArray(size: Int): Array<ConsentInfoDataDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
