/*
 * Carries a device description in read-only fields that Android can pass through a Parcel. equals,
 * hashCode and toString each cover all six fields. writeToParcel and the nested creator share one
 * field order, which is the wire format, and CREATOR publishes the creator under the static name
 * Parcelable lookups expect.
 */
package app.display3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class AboutPhoneDisplay(
    val deviceID: String = "",
    val brand: String? = null,
    val model: String? = null,
    val os: String? = null,
    val jailbreak: Boolean = false,
    val appVersion: String? = null
) : EmptyModule(), Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AboutPhoneDisplay) return false

        if (deviceID != other.deviceID) return false
        if (brand != other.brand) return false
        if (model != other.model) return false
        if (os != other.os) return false
        if (jailbreak != other.jailbreak) return false
        if (appVersion != other.appVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // deviceID is non-null and seeds the hash directly; each nullable field below adds 0 when
        // it is null.
        var result = deviceID.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (os?.hashCode() ?: 0)
        result = 31 * result + (if (jailbreak) 1 else 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("AboutPhoneDisplay(" +
                "deviceID=$deviceID, " +
                "brand=$brand, " +
                "model=$model, " +
                "os=$os, " +
                "jailbreak=$jailbreak, " +
                "appVersion=$appVersion)")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceID)
        out.writeString(brand)
        out.writeString(model)
        out.writeString(os)
        // The flag travels as an int, 1 for true and 0 for false.
        out.writeInt(if (jailbreak) 1 else 0)
        out.writeString(appVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutPhoneDisplay> = AboutPhoneDisplayCreator()
    }

    class AboutPhoneDisplayCreator : Parcelable.Creator<AboutPhoneDisplay> {
        override fun createFromParcel(parcel: Parcel): AboutPhoneDisplay {
            // Named arguments are evaluated in the order written, so this list fixes the read
            // order and must mirror writeToParcel. A null deviceID in the parcel fails the
            // non-null assertion, and any nonzero int reads back as true.
            return AboutPhoneDisplay(
                deviceID = parcel.readString()!!,
                brand = parcel.readString(),
                model = parcel.readString(),
                os = parcel.readString(),
                jailbreak = parcel.readInt() != 0,
                appVersion = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AboutPhoneDisplay?> = arrayOfNulls(size)
    }
}
