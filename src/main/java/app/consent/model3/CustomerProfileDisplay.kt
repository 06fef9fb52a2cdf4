/*
 * Carries a customer profile as 21 string fields that can be sent through an Android Parcel.
 * writeToParcel writes every field in declaration order, and createFromParcel reads them back in
 * that same order straight into the constructor, so the two lists must stay aligned.
 */
package app.consent.model3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

/**
 * Every property is a non-null String that defaults to empty, so each field always has a value to
 * write.
 */
data class CustomerProfileDisplay(
    var userStatus: String = "",
    var title: String = "",
    var firstName: String = "",
    var middleName: String = "",
    var lastName: String = "",
    var email: String = "",
    var mobileNo: String = "",
    var birthDate: String = "",
    var tcAcceptDate: String = "",
    var tcAcceptVersion: String = "",
    var gender: String = "",
    var language: String = "",
    var registerChannel: String = "",
    var deviceId: String = "",
    var brand: String = "",
    var model: String = "",
    var os: String = "",
    var jailbreak: String = "",
    var appVersion: String = "",
    var registerDate: String = "",
    var updateDate: String = ""
) : EmptyModule(), Parcelable {

    /**
     * Writes the 21 strings in constructor parameter order. The reader maps values purely by
     * position, so swapping two lines here, without the same swap in createFromParcel, silently
     * moves values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userStatus)
        parcel.writeString(title)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(mobileNo)
        parcel.writeString(birthDate)
        parcel.writeString(tcAcceptDate)
        parcel.writeString(tcAcceptVersion)
        parcel.writeString(gender)
        parcel.writeString(language)
        parcel.writeString(registerChannel)
        parcel.writeString(deviceId)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(os)
        parcel.writeString(jailbreak)
        parcel.writeString(appVersion)
        parcel.writeString(registerDate)
        parcel.writeString(updateDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator for this type through the static field named CREATOR, which this
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<CustomerProfileDisplay> {
        override fun createFromParcel(parcel: Parcel): CustomerProfileDisplay {
            // Each readString is asserted with !! because every field was written from a non-null
            // String. The positional arguments must match the write order exactly, from userStatus
            // through to updateDate.
            return CustomerProfileDisplay(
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomerProfileDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
