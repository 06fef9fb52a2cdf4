/*
 * Carries a shop's id, address and name as a value that can pass through a Parcel: writeToParcel
 * writes the three strings in a fixed order, and the CREATOR companion reads them back in that
 * same order. The two must change together. equals, hashCode and toString cover the same three
 * fields.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class ShopDataDisplay(
    val shopId: String,
    val address: String,
    val name: String,
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<ShopDataDisplay> {
        /**
         * Reads shopId, address and name in the exact order writeToParcel wrote them. The !! is
         * expected to hold because the constructor only accepts non-null strings, so a null is
         * never written.
         */
        override fun createFromParcel(parcel: Parcel): ShopDataDisplay {
            return ShopDataDisplay(
                shopId = parcel.readString()!!,
                address = parcel.readString()!!,
                name = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ShopDataDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shopId)
        out.writeString(address)
        out.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopDataDisplay) return false

        if (shopId != other.shopId) return false
        if (address != other.address) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Folds the three fields in declaration order with multiplier 31, so any two objects that
     * equals treats as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = shopId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShopDataDisplay(shopId=$shopId, address=$address, name=$name)"
    }
}
