/*
 * Parcelable page-position model made of the current page, the page size and next/previous flags.
 * writeToParcel emits four ints in field order, and the creator reads them back in that same
 * order. Each flag is written as 1 or 0 and restored by a nonzero test. Equality compares all four
 * fields, and hashCode folds them together with the factor 31.
 */
package app.pagination

import android.os.Parcel
import android.os.Parcelable

class PaginationDisplay(
    val currentPage: Int,
    val pageSize: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
) : Parcelable {
    object PaginationDisplayCreator : Parcelable.Creator<PaginationDisplay> {
        /**
         * Order here must match writeToParcel; a mismatch would silently swap page numbers or
         * flags.
         */
        override fun createFromParcel(parcel: Parcel) = PaginationDisplay(
            currentPage = parcel.readInt(),
            pageSize = parcel.readInt(),
            hasNextPage = parcel.readInt() != 0,
            hasPreviousPage = parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<PaginationDisplay>(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaginationDisplay> = PaginationDisplayCreator
    }

    /**
     * No special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationDisplay) return false
        if (currentPage != other.currentPage) return false
        if (pageSize != other.pageSize) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        return true
    }

    override fun hashCode(): Int {
        // Flags are hashed as 1 or 0
        var result = currentPage.hashCode()
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + (if (hasNextPage) 1 else 0)
        result = 31 * result + (if (hasPreviousPage) 1 else 0)
        return result
    }

    override fun toString(): String =
        "PaginationDisplay(currentPage=$currentPage, pageSize=$pageSize, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(currentPage)
        out.writeInt(pageSize)
        out.writeInt(if (hasNextPage) 1 else 0)
        out.writeInt(if (hasPreviousPage) 1 else 0)
    }

}
