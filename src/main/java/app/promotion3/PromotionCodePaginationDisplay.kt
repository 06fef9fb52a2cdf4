/*
 * Holds four nullable paging values that default to page 0, size 0 and no next or previous page.
 * Each value is parceled as a presence int followed, when present, by one int, with booleans
 * stored as 1 or 0, so an instance takes between four and eight ints. createFromParcel reads them
 * in the same order. For example, page 2, size null, next true and previous false are written as
 * 1, 2, 0, 1, 1, 1, 0.
 */
package app.promotion3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class PromotionCodePaginationDisplay(
    var currentPage: Int? = 0,
    var pageSize: Int? = 0,
    var hasNextPage: Boolean? = false,
    var hasPreviousPage: Boolean? = false
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCodePaginationDisplay) return false

        if (currentPage != other.currentPage) return false
        if (pageSize != other.pageSize) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable gives 0 for null. With the defaults the fold takes 0, 0,
        // then false's 1237 twice, ending at 31 * 1237 + 1237 = 39584.
        var result = currentPage.hashCode()
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + hasNextPage.hashCode()
        result = 31 * result + hasPreviousPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionCodePaginationDisplay(currentPage=$currentPage, pageSize=$pageSize, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property is copied to a local so the mutable var can be smart-cast before it is
        // written.
        val currentPage = this.currentPage
        // A leading 1 marks a present value, 0 marks null
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
        val pageSize = this.pageSize
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        val hasNextPage = this.hasNextPage
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are written as ints, 1 for true and 0 for false.
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
        val hasPreviousPage = this.hasPreviousPage
        if (hasPreviousPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPreviousPage) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionCodePaginationDisplay> {

        override fun createFromParcel(parcel: Parcel): PromotionCodePaginationDisplay {
            // Each argument reads its flag first and a value only when the flag is non-zero, so a
            // null field consumes one int and a present one two. A boolean reads back as true for
            // any non-zero stored int.
            return PromotionCodePaginationDisplay(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromotionCodePaginationDisplay?> {
            return arrayOfNulls<PromotionCodePaginationDisplay>(size)
        }
    }
}
