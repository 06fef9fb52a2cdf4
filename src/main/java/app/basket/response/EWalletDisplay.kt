/*
 * Parcelable e-wallet entry that adds a name on top of the state inherited from CardOptions.
 * writeToParcel writes the name first and the inherited part after it. createFromParcel reads in
 * that same order: it constructs with the name, then hands the parcel to readFromParcel for the
 * rest.
 */
package app.basket.response

import android.os.Parcel
import android.os.Parcelable

class EWalletDisplay(
    var name: String = ""
) : CardOptions(), Parcelable {

    companion object CREATOR : Parcelable.Creator<EWalletDisplay> {
        override fun createFromParcel(parcel: Parcel): EWalletDisplay {
            return EWalletDisplay(
                parcel.readString()!!
            ).apply { readFromParcel(parcel) }
        }

        override fun newArray(size: Int): Array<EWalletDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        super.writeToParcel(parcel, flags)
    }

    /**
     * Only name is compared, so two instances with the same name are equal whatever inherited
     * state they carry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EWalletDisplay) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "EWalletDisplay(name=$name)"
    }
}
