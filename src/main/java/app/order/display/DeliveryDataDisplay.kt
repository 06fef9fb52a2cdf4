/*
 * Carries a delivery location's coordinates, name and description as a Parcelable value, so it can
 * be written into a Parcel and rebuilt by CREATOR. writeToParcel and createFromParcel must keep
 * the same field order (lat, long, name, desc), since the Parcel holds no field names.
 */
package app.order.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class DeliveryDataDisplay(
    private val lat: String,
    private val long: String,
    val name: String,
    val desc: String
) : EmptyModule(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(lat)
            writeString(long)
            writeString(name)
            writeString(desc)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryDataDisplay> = object : Parcelable.Creator<DeliveryDataDisplay> {
            // Each readString is asserted non-null with !!, so a Parcel whose string slot holds
            // null throws instead of yielding a DeliveryDataDisplay.
            override fun createFromParcel(source: Parcel): DeliveryDataDisplay = DeliveryDataDisplay(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<DeliveryDataDisplay?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeliveryDataDisplay

        if (lat != other.lat) return false
        if (long != other.long) return false
        if (name != other.name) return false
        if (desc != other.desc) return false

        return true
    }

    /**
     * Combines the four field hashes as result = 31 * result + next, in the same order equals
     * compares them, so equal values hash alike.
     */
    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + long.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryDataDisplay(lat=$lat, long=$long, name=$name, desc=$desc)"
    }
}
