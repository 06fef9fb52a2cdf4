/*
 * Holds one consent entry for display: its index, an optional accepted state, type, version, texts
 * and an optional nested confirm/reject message, all flattened into a Parcel. Each nullable
 * non-string field is preceded by a 0/1 presence int. The constructor reads fields in exactly the
 * order writeToParcel writes them, so any change to one side must be mirrored on the other.
 */
package app.consent4

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ConsentDataDisplay(
    var index: Int=0,
    var accepted: Boolean? = null,
    var consentType: String? = "",
    var consentVersion: Double? = 0.0,
    var consentName: String? = "",
    var title: String? = "",
    var body: String? = "",
    var confirmRejectMsg: ConsentConfirmRejectDisplay? = null
) : EmptyModule(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            ConsentConfirmRejectDisplay.CREATOR.createFromParcel(parcel)
        } else {
            null
        }

    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(if (accepted == null) 0 else 1)
        accepted?.let { parcel.writeInt(if(it) 1 else 0) }
        parcel.writeString(consentType)
        parcel.writeInt(if (consentVersion == null) 0 else 1)
        consentVersion?.let { parcel.writeDouble(it) }
        parcel.writeString(consentName)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeInt(if (confirmRejectMsg == null) 0 else 1)
        confirmRejectMsg?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ConsentDataDisplay> {
        override fun createFromParcel(parcel: Parcel): ConsentDataDisplay {
            return ConsentDataDisplay(parcel)
        }

        override fun newArray(size: Int): Array<ConsentDataDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
