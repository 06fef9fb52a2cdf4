/*
 * Carries a page of display-ready favorite shops as an Android Parcelable, writing the shop count,
 * then each shop inline, then the pagination.
 */
package app.favorite.ota

import android.os.Parcel
import android.os.Parcelable
import app.pagination.PaginationDisplay

data class FavoriteShopDisplay(
    val shopsList: List<FavoriteShopDataDisplay>,
    val pagination: PaginationDisplay
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteShopDisplay> {
            override fun createFromParcel(parcel: Parcel): FavoriteShopDisplay {
                return FavoriteShopDisplay(
                    MutableList(parcel.readInt()) {
                        FavoriteShopDataDisplay.CREATOR.createFromParcel(parcel)
                    },
                    PaginationDisplay.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FavoriteShopDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(shopsList.size)
            shopsList.forEach {
                it.writeToParcel(parcel, flags)
            }

            // Pagination must be written last because createFromParcel reads it after the whole
            // shop list.
            pagination.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
