/*
 * Carries a card row's selection, editability and sequence as mutable state and writes them to a
 * Parcel as three ints, with booleans as 1 or 0. Subclasses append these ints after their own
 * fields and read them back with readFromParcel, while the CREATOR here rebuilds a plain
 * CardOptions from the same three ints.
 */
package app.basket.response

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

open class CardOptions(var isSelected: Boolean = false,
                       var isEditable: Boolean = false,
                       var sequence: Int = 0) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<CardOptions> {
        override fun createFromParcel(parcel: Parcel): CardOptions {
            return CardOptions(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<CardOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(sequence)
    }

    /** Reads back, in the same order, the fields that writeToParcel writes. */
    fun readFromParcel(parcel: Parcel) {
        isSelected = parcel.readInt() != 0
        isEditable = parcel.readInt() != 0
        sequence = parcel.readInt()
    }
}
