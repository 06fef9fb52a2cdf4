/*
 * Holds one nullable name and passes it through a Parcel. writeToParcel writes only that string,
 * and CREATOR rebuilds an instance from it. Equality and hashing also depend on the name alone.
 */
package app.capsule

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

class CapsuleDataDisplay(val name: String? = "") : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapsuleDataDisplay) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, which matches equals treating two null names as equal.
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CapsuleDataDisplay(name=$name)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class CapsuleDataDisplayCreator : Parcelable.Creator<CapsuleDataDisplay> {
        /**
         * Reads back the one string that writeToParcel wrote; a parceled null stays null instead
         * of falling back to the default.
         */
        override fun createFromParcel(parcel: Parcel): CapsuleDataDisplay = CapsuleDataDisplay(parcel.readString())
        override fun newArray(size: Int): Array<CapsuleDataDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapsuleDataDisplay> = CapsuleDataDisplayCreator()
    }
}
