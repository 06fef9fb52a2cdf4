/*
 * Carries a page of shop search results to the UI with non-null fields, and writes itself to and
 * reads itself from an Android Parcel so it can be passed between components. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in the same order: shop count, each shop,
 * page size, page number, total pages, then the last-page flag. Each shop goes through
 * MartSearchShopDisplay's own parcel code, which must read back exactly what it wrote, or every
 * later field is misread.
 */
package mart.search2

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class MartSearchKeyDisplay(
    val martList: List<MartSearchShopDisplay> = emptyList(),
    val pageSize: Int = 0,
    val pageNumber: Int = 0,
    val totalPage: Int = 0,
    val lastPageFlag: Boolean = false
    
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartSearchKeyDisplay) return false

        if (martList != other.martList) return false
        if (pageSize != other.pageSize) return false
        if (pageNumber != other.pageNumber) return false
        if (totalPage != other.totalPage) return false
        if (lastPageFlag != other.lastPageFlag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = martList.hashCode()
        result = 31 * result + pageSize
        result = 31 * result + pageNumber
        result = 31 * result + totalPage
        // true adds 1 and false adds 0, the same encoding used for the flag in the parcel.
        result = 31 * result + (if (lastPageFlag) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MartSearchKeyDisplay(martList=$martList, pageSize=$pageSize, pageNumber=$pageNumber, totalPage=$totalPage, lastPageFlag=$lastPageFlag)"
    }

    /**
     * The count goes first so the reader knows how many shops to read before the paging ints. An
     * empty list writes just a 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(martList.size)
        martList.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeInt(pageSize)
        out.writeInt(pageNumber)
        out.writeInt(totalPage)
        // The flag is stored as an int, 1 or 0, and read back as true for any nonzero value.
        out.writeInt(if (lastPageFlag) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MartSearchKeyDisplay> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MartSearchKeyDisplay> {
        override fun createFromParcel(parcel: Parcel): MartSearchKeyDisplay {
            val martSize = parcel.readInt()
            // Presizes the list with the count written first. For a count of 2, the shop creator
            // is called twice before pageSize is read.
            val martList = ArrayList<MartSearchShopDisplay>(martSize)
            for (i in 0 until martSize) {
                martList.add(MartSearchShopDisplay.CREATOR.createFromParcel(parcel))
            }
            val pageSize = parcel.readInt()
            val pageNumber = parcel.readInt()
            val totalPage = parcel.readInt()
            val lastPage = parcel.readInt() != 0

            return MartSearchKeyDisplay(
                martList = martList,
                pageSize = pageSize,
                pageNumber = pageNumber,
                totalPage = totalPage,
                lastPageFlag = lastPage
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MartSearchKeyDisplay?> {
            return arrayOfNulls(size)
        }

    }
}
