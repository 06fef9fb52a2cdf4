/*
 * Holds one page of hotel search sections with its paging numbers, and makes that page Parcelable.
 * writeToParcel writes the section count, then each section's own parcel data, then pageSize,
 * pageNumber, totalPage and the flag as an int. The nested creator reads that same sequence back,
 * and the CREATOR companion delegates to it. equals and hashCode use all five fields, so two pages
 * match only when every section and every number matches.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import app.entity3.BaseEntity

class SearchHotelDisplay(val sections: List<SectionContentHotelDisplay>, val pageSize: Int,
        val pageNumber: Int, val totalPage: Int, val lastPageFlag: Boolean) : BaseEntity(),
        Parcelable {
    public override fun describeContents(): Int = 0

    /**
     * The sections lists are compared by list equality, so order and content must both match. The
     * first field that differs returns false.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchHotelDisplay) {
            return false
        }
        if (sections != other.sections) {
            return false
        }
        if (pageSize != other.pageSize) {
            return false
        }
        if (pageNumber != other.pageNumber) {
            return false
        }
        if (totalPage != other.totalPage) {
            return false
        }
        if (lastPageFlag != other.lastPageFlag) {
            return false
        }
        return true
    }

    /**
     * Fields are folded with the usual 31 multiplier, and the flag adds 1 or 0 at the end. So two
     * pages that differ only in lastPageFlag hash exactly one apart.
     */
    public override fun hashCode(): Int {
        var result = sections.hashCode()
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + pageNumber.hashCode()
        result = 31 * result + totalPage.hashCode()
        result = 31 * result + (if (lastPageFlag) 1 else 0)
        return result
    }

    public override fun toString(): String {
        return "SearchHotelDisplay(sections=$sections, pageSize=$pageSize, pageNumber=$pageNumber, " +
                "totalPage=$totalPage, lastPageFlag=$lastPageFlag)"
    }

    /**
     * Example: two sections, pageSize 20, page 1 of 5, not the last page, writes 2, both sections,
     * then 20, 1, 5, 0. createFromParcel must read exactly this order.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sections.size)
        for (value in sections) {
            value.writeToParcel(out, flags)
        }
        out.writeInt(this.pageSize)
        out.writeInt(this.pageNumber)
        out.writeInt(this.totalPage)
        out.writeInt(if (this.lastPageFlag) 1 else 0)
    }

    public class SearchHotelDisplayCreator : Parcelable.Creator<SearchHotelDisplay> {
        public override fun createFromParcel(parcel: Parcel): SearchHotelDisplay {
            val readInt = parcel.readInt()
            val arrayList = ArrayList<SectionContentHotelDisplay>(readInt)
            for (i in 0 until readInt) {
                arrayList.add(SectionContentHotelDisplay.CREATOR.createFromParcel(parcel))
            }
            val readInt2 = parcel.readInt()
            val readInt3 = parcel.readInt()
            val readInt4 = parcel.readInt()
            // Any non-zero int reads as true, which matches the 1 or 0 written by writeToParcel.
            val lastPageFlag = parcel.readInt() != 0
            return SearchHotelDisplay(arrayList, readInt2, readInt3, readInt4, lastPageFlag)
        }

        public override fun newArray(size: Int): Array<SearchHotelDisplay?> = arrayOfNulls(size)
    }

    internal companion object CREATOR : Parcelable.Creator<SearchHotelDisplay> by
            SearchHotelDisplayCreator()
}
