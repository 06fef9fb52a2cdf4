/*
 * Holds a driver's id, name, image URL, phone and duration as a Parcelable value that
 * writeToParcel flattens and CREATOR rebuilds. Both sides walk the five strings in the same order,
 * since the Parcel keeps no field names; equals, hashCode and toString cover all five fields.
 */
package app.order.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class DriverDataDisplay(
    val id: String,
    val name: String,
    val imageURL: String,
    val phone: String,
    val duration: String
) : EmptyModule(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeString(imageURL)
            writeString(phone)
            writeString(duration)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverDataDisplay> = object : Parcelable.Creator<DriverDataDisplay> {
            // Any null string read back trips the !! and throws a NullPointerException, so a
            // Parcel decodes only when all five string slots hold non-null values.
            override fun createFromParcel(source: Parcel): DriverDataDisplay = DriverDataDisplay(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<DriverDataDisplay?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check smart-casts other, so the field comparisons below need no explicit cast.
        if (other !is DriverDataDisplay) return false
        return id == other.id &&
                name == other.name &&
                imageURL == other.imageURL &&
                phone == other.phone &&
                duration == other.duration
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "DriverDataDisplay(id=$id, name=$name, imageURL=$imageURL, phone=$phone, duration=$duration)"
    }

}
