/*
 * Carries the sections of a search home page plus its paging state, and parcels them in a fixed
 * order. That order is the section count, then each section, then the three paging ints, then the
 * last-page flag as an int.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import app.entity3.BaseEntity

data class SearchHomeDisplay(
    var sections: List<SectionContentDisplay>,
    val pageSize: Int,
    val pageNumber: Int,
    val totalPage: Int,
    val lastPageFlag: Boolean
) : BaseEntity(), Parcelable {

    // --- Parcelable Implementation ---
    override fun describeContents(): Int = 0

    /**
     * Each section is written by calling its own writeToParcel directly, without a class name. The
     * reader must therefore rebuild the same count with SectionContentDisplay.CREATOR. An empty
     * list writes only a 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 1) sections (List<SectionContentDisplay> : write size, then each element)
        val list = sections
        dest.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(dest, flags)
        }

        // 2) primitives
        dest.writeInt(pageSize)
        dest.writeInt(pageNumber)
        dest.writeInt(totalPage)
        dest.writeInt(if (lastPageFlag) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SearchHomeDisplay> {
        override fun createFromParcel(parcel: Parcel): SearchHomeDisplay {
            // 1) sections
            val size = parcel.readInt()
            val loaded = ArrayList<SectionContentDisplay>(size)
            repeat(size) {
                // Each call consumes exactly one section's data, leaving the parcel at the next
                // section or at pageSize.
                loaded.add(SectionContentDisplay.CREATOR.createFromParcel(parcel))
            }

            // 2) primitives
            val ps = parcel.readInt()
            val pn = parcel.readInt()
            val tp = parcel.readInt()
            // lastPageFlag was written as 1 or 0, and any nonzero value reads back as true.
            val last = parcel.readInt() != 0

            return SearchHomeDisplay(
                sections = loaded,
                pageSize = ps,
                pageNumber = pn,
                totalPage = tp,
                lastPageFlag = last
            )
        }

        override fun newArray(size: Int): Array<SearchHomeDisplay?> = arrayOfNulls(size)
    }
}
