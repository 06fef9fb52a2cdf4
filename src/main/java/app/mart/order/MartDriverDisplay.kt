/*
 * Non-null driver view model that compares and hashes on all four strings and moves through
 * Android Parcels. writeToParcel writes id, name, image and phone in that order, and the CREATOR
 * rebuilds the object by reading four strings in the same order into the constructor. Phone is
 * private, yet it still takes part in equals, hashCode, toString and the parcel.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

class MartDriverDisplay(

    val id: String,

    val name: String,

    val image: String,

    private val phone: String

) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MartDriverDisplay) {
            return false
        }

        if (this.id != other.id) {
            return false
        }

        if (this.name != other.name) {
            return false
        }

        if (this.image != other.image) {
            return false
        }

        if (this.phone != other.phone) {
            return false
        }


        return true
    }

    override fun hashCode(): Int {

        var result = 0

        result = 31 * result + id.hashCode()

        result = 31 * result + name.hashCode()

        result = 31 * result + image.hashCode()

        result = 31 * result + phone.hashCode()


        return result
    }

    override fun toString(): String {
        return "MartDriverDisplay(id=$id, name=$name, image=$image, phone=$phone)"
    }

    /**
     * This write order must stay in step with createFromParcel; swapping two lines here silently
     * swaps those fields on the reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)

        out.writeString(name)

        out.writeString(image)

        out.writeString(phone)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MartDriverDisplay> = DriverDisplayCreator()
    }


    class DriverDisplayCreator : Parcelable.Creator<MartDriverDisplay> {

        override fun createFromParcel(parcel: Parcel): MartDriverDisplay {
            // Each !! throws if the parcel holds a null string where a field was expected.
            return MartDriverDisplay(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }


        override fun newArray(size: Int): Array<MartDriverDisplay?> =
            arrayOfNulls(size)
    }

}
