/*
 * Carries a modifier sub-item's id and optional quantity through an Android Parcel. It writes
 * itemId first, then a presence flag, then the quantity only when one is set.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import app.model3.BaseModel

data class ModifierSubItemDisplay(
    val itemId: String? = null,
    val quantity: Int? = null
) : BaseModel() {

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(itemId)
        // A leading flag marks whether a quantity follows
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModifierSubItemDisplay> {
            override fun createFromParcel(source: Parcel): ModifierSubItemDisplay {
                // The flag is read before the quantity. A null quantity therefore consumes one int
                // (0), and a quantity of 3 consumes two ints (1, then 3), matching what the writer
                // produced.
                return ModifierSubItemDisplay(
                    itemId = source.readString(),
                    quantity = if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<ModifierSubItemDisplay?> {
                return arrayOfNulls(size)
            }

        }
    }
}
