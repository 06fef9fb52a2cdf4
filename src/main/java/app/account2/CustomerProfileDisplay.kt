/*
 * Holds a customer's profile as mutable properties, defaulting to empty strings and false, and
 * carries it across Android Parcel boundaries. writeToParcel writes the 24 strings and then the
 * two booleans in declaration order, and the creator reads them back by position into the
 * constructor. Any field that is added, removed or reordered must change in both places at once,
 * or values land in the wrong properties.
 */
package app.account2

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class CustomerProfileDisplay(
        var userStatus: String = "",
        var title: String? = "",
        var firstName: String="",
        var middleName: String? = "",
        var lastName: String? = "",
        var email: String? = "",
        var mobileNo: String = "",
        var birthDate: String = "",
        var tcAcceptDate: String? = "",
        var tcAcceptVersion: String? = "",
        var gender: String? = "",
        var language: String? = "",
        var registerChannel: String = "",
        var deviceId: String = "",
        var brand: String? = "",
        var model: String? = "",
        var os: String? = "",
        var jailbreak: String? = "",
        var appVersion: String? = "",
        var registerDate: String = "",
        var updateDate: String? = "",
        var registrationToken: String? = "",
        var imageUrl: String? = "",
        var birthDateFormat: String = "",
        var requestDeleteFlag: Boolean = false,
        var isVerifiedEmail: Boolean=false
): BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerProfileDisplay> = CustomerProfileDisplayCreator()
    }

    class CustomerProfileDisplayCreator: Parcelable.Creator<CustomerProfileDisplay> {
        /**
         * Arguments are filled by position, so the read order must match writeToParcel exactly.
         * Each !! belongs to a non-nullable property and throws NullPointerException if that slot
         * holds a null string, which is what happens when the two orders drift apart.
         */
        override fun createFromParcel(parcel: Parcel): CustomerProfileDisplay {
            return CustomerProfileDisplay(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        /**
         * Returns an array of the requested size in which every element is null.
         */
        override fun newArray(size: Int): Array<CustomerProfileDisplay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The flags argument i is not used, and every property is written with the same calls whatever
     * its value.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeString(userStatus)
            writeString(title)
            writeString(firstName)
            writeString(middleName)
            writeString(lastName)
            writeString(email)
            writeString(mobileNo)
            writeString(birthDate)
            writeString(tcAcceptDate)
            writeString(tcAcceptVersion)
            writeString(gender)
            writeString(language)
            writeString(registerChannel)
            writeString(deviceId)
            writeString(brand)
            writeString(model)
            writeString(os)
            writeString(jailbreak)
            writeString(appVersion)
            writeString(registerDate)
            writeString(updateDate)
            writeString(registrationToken)
            writeString(imageUrl)
            writeString(birthDateFormat)
            // Booleans travel as 1 or 0 because the reader uses readInt() != 0, so true is written
            // as 1 and read back as true.
            writeInt(if (requestDeleteFlag) 1 else 0)
            writeInt(if (isVerifiedEmail) 1 else 0)
        }
    }
}
