/*
 * Carries a distance and a duration, both as text, and an integer price through a Parcel.
 * writeToParcel writes string, string, int, and CREATOR reads that same sequence back into the
 * constructor, so the read order must match the write order exactly.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class DeliveryInfoDisplay(
    var distance: String = "",
    var duration: String = "",
    var price: Int = 0
) : BaseModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(distance)
            it.writeString(duration)
            it.writeInt(price)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoDisplay> =
            object : Parcelable.Creator<DeliveryInfoDisplay> {
                // A null in either text slot makes !! throw.
                override fun createFromParcel(source: Parcel): DeliveryInfoDisplay =
                    DeliveryInfoDisplay(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<DeliveryInfoDisplay?> =
                    arrayOfNulls(size)
            }
    }
}
