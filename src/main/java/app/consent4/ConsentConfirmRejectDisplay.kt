/*
 * Carries an optional integer code, a header and a description, and moves them through an Android
 * Parcel. CREATOR rebuilds it, either alone or inline inside a parent's parcel, by reading the
 * fields in the order writeToParcel wrote them.
 */
package app.consent4

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ConsentConfirmRejectDisplay(
    var code: Int? = null,
    var header: String? = null,
    var description: String? = null
) : EmptyModule(), Parcelable{
    /**
     * A presence int comes first, and the code is read only when it is nonzero, so a stored code
     * of 0 comes back as 0 and not as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (code == null) 0 else 1)
        code?.let { parcel.writeInt(it) }
        parcel.writeString(header)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ConsentConfirmRejectDisplay> {
        override fun createFromParcel(parcel: Parcel): ConsentConfirmRejectDisplay {
            return ConsentConfirmRejectDisplay(parcel)
        }

        override fun newArray(size: Int): Array<ConsentConfirmRejectDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
