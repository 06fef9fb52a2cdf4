/*
 * Carries search history between Android components as a Parcelable. writeToParcel writes the list
 * size, then each SearchKeyDisplay; CREATOR reads the size, then that many entries. Both sides
 * must keep this order.
 */
package app.searchhistory

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class SearchHistoryDisplay(
        var searchHistoryList: List<SearchKeyDisplay> = listOf()
):BaseModel(){
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(searchHistoryList.size)
        searchHistoryList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchHistoryDisplay> {
        override fun createFromParcel(parcel: Parcel): SearchHistoryDisplay {
            // This is the count written first; a zero gives an empty list.
            val limit = parcel.readInt()
            val searchKeyList = ArrayList<SearchKeyDisplay>(limit)
            for (i in 0 until limit){
                searchKeyList.add(SearchKeyDisplay.createFromParcel(parcel))
            }
            return SearchHistoryDisplay(
                    searchHistoryList = searchKeyList
            )
        }

        override fun newArray(size: Int): Array<SearchHistoryDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
