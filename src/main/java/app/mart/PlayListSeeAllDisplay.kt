/*
 * Parcelable display model of one see-all page. writeToParcel writes the fields in a fixed order,
 * and the nested creator reads them back in that same order, so the two must change together.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class PlayListSeeAllDisplay(
    val totalPage: Int = 0,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val cacheFlag: Boolean = false,
    val martListTitle: String = "",
    val lastPageFlag: Boolean = false,
    val martList: List<PlayListSeeAllMartListDisplay> = emptyList()
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalPage)
        out.writeInt(pageNumber)
        out.writeInt(pageSize)
        // Booleans are written as ints, 1 or 0. The reader treats any nonzero value as true.
        out.writeInt(if (cacheFlag) 1 else 0)
        out.writeString(martListTitle)
        out.writeInt(if (lastPageFlag) 1 else 0)
        // The count goes first so the creator knows how many item records follow. For example,
        // size 3 is followed by three item records.
        out.writeInt(martList.size)
        martList.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListSeeAllDisplay> = PlayListSeeAllDisplayCreator()
    }

    class PlayListSeeAllDisplayCreator : Parcelable.Creator<PlayListSeeAllDisplay> {
        override fun createFromParcel(parcel: Parcel): PlayListSeeAllDisplay = PlayListSeeAllDisplay(
            totalPage = parcel.readInt(),
            pageNumber = parcel.readInt(),
            pageSize = parcel.readInt(),
            cacheFlag = parcel.readInt() != 0,
            martListTitle = parcel.readString()!!,
            lastPageFlag = parcel.readInt() != 0,
            martList = List(parcel.readInt()) { PlayListSeeAllMartListDisplay.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<PlayListSeeAllDisplay?> = arrayOfNulls(size)
    }
}
