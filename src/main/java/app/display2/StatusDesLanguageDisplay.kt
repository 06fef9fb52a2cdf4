/*
 * Holds an en and a th string as a value that can pass through a Parcel, with structural equality.
 * writeToParcel writes en then th, and CREATOR reads them in that order. Adding a field means
 * editing both of them, plus equals, hashCode and toString.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class StatusDesLanguageDisplay(
    val en: String,
    val th: String,
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<StatusDesLanguageDisplay> {
        /**
         * The read order must mirror writeToParcel. Both values are strings, so swapping the reads
         * would silently exchange them rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): StatusDesLanguageDisplay {
            return StatusDesLanguageDisplay(
                en = parcel.readString()!!,
                th = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StatusDesLanguageDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en)
        out.writeString(th)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusDesLanguageDisplay) return false

        if (en != other.en) return false
        if (th != other.th) return false

        return true
    }

    override fun hashCode(): Int {
        var result = en.hashCode()
        result = 31 * result + th.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatusDesLanguageDisplay(en=$en, th=$th)"
    }
}
