/*
 * Holds a customer's name fields and marketing opt-in flag so they can travel in an Android
 * Parcel. writeToParcel and createFromParcel must handle the same fields in the same order,
 * because a Parcel is read back strictly in the order it was written.
 */
package app.consent.model3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class CustomerNameDisplay(
    val title: String? = "",
    private val active: Boolean = true,
    private val firstName: String = "",
    private val middleName: String? = "",
    private val lastName: String? = "",
    private val marketingOptIn: Boolean? = false
) : EmptyModule(), Parcelable {

    /**
     * The order of writes is the contract with createFromParcel, so reordering or adding a field
     * here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Booleans go in as ints, with 1 for true and 0 for false, and are read back as "not 0".
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        // A null flag is written as a single 0, otherwise as 1 followed by the value
        if (marketingOptIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (marketingOptIn) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerNameDisplay> {
        override fun createFromParcel(parcel: Parcel): CustomerNameDisplay {
            // firstName can take !! because it was written from a non-null field. For the last
            // argument, a written 0 gives null, and 1,1 gives true.
            return CustomerNameDisplay(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomerNameDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
