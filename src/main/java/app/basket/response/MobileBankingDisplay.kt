package app.basket.response

import android.os.Parcel
import android.os.Parcelable

class MobileBankingDisplay(
    var name: String = "",
) : CardOptions() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileBankingDisplay) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "MobileBankingDisplay(" +
                "name=$name)"
    }

    /**
     * Writes name, then CardOptions' fields. createFromParcel reads them back in that order, so any
     * field added here must be written and read in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        super.writeToParcel(out, flags)
    }

    /**
     * Parcelable lookup expects a static CREATOR, which the named companion supplies.
     */
    companion object CREATOR : Parcelable.Creator<MobileBankingDisplay> {
        override fun createFromParcel(parcel: Parcel): MobileBankingDisplay {
            return MobileBankingDisplay(
                parcel.readString()
            ).apply { readFromParcel(parcel) }
        }

        override fun newArray(size: Int): Array<MobileBankingDisplay?> {
            return arrayOfNulls(size)
        }

    }


}
