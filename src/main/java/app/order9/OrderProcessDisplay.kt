/*
 * Carries an optional integer code with an optional header and description, treats two instances
 * as equal when all three match, and writes itself into an Android Parcel that the CREATOR object
 * reads back. The writer and the reader must keep the same field order: a presence flag and an int
 * for code, then the two strings. A Parcel is read by position, so any mismatch shifts every later
 * value. The code property is mutable, so changing it after the object is stored in a hashed
 * collection changes its hash.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class OrderProcessDisplay(
    var code: Int? = null,
    val header: String? = null,
    val description: String? = null
) : BaseModel() {

    /**
     * Each field is compared with Kotlin's null-aware !=, so a null matches only another null, and
     * the first field that differs returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProcessDisplay) return false

        if (code != other.code) return false
        if (header != other.header) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with every field null hashes to 0; fields are folded
        // in the same order that equals checks them.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderProcessDisplay(code=$code, header=$header, description=$description)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local because a mutable var cannot be smart-cast to
        // non-null, and writeInt needs an Int.
        val code = this.code
        // A leading 1 marks a present value, 0 marks null
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        // writeString accepts null, so header and description need no presence flag of their own.
        parcel.writeString(header)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<OrderProcessDisplay> {

        override fun createFromParcel(parcel: Parcel): OrderProcessDisplay {
            // Arguments are evaluated left to right, matching the write order. For code the flag
            // is read first, and a second int is read only when the flag is non-zero, so a written
            // 1, 7 gives code 7 while a written 0 gives null and consumes one int.
            return OrderProcessDisplay(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<OrderProcessDisplay?> {
            return arrayOfNulls<OrderProcessDisplay>(size)
        }
    }
}
