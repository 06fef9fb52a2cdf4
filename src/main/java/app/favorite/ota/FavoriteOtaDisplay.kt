/*
 * Holds one page of favorite products with its pagination, and parcels them as a count, then each
 * product, then the pagination block.
 */
package app.favorite.ota

import android.os.Parcel
import android.os.Parcelable
import app.pagination.PaginationDisplay

data class FavoriteOtaDisplay(
    val otaList: List<FavoriteOtaDataDisplay>,
    val pagination: PaginationDisplay
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(otaList.size)
            // Items go through writeToParcel directly, with no class name written, so the reader
            // must use FavoriteOtaDataDisplay.CREATOR rather than readParcelable.
            otaList.forEach { it.writeToParcel(out, flags) }
            pagination.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteOtaDisplay> =
            object : Parcelable.Creator<FavoriteOtaDisplay> {
                override fun createFromParcel(parcel: Parcel): FavoriteOtaDisplay {
                    val productSize = parcel.readInt()
                    val products = arrayListOf<FavoriteOtaDataDisplay>()
                    repeat(productSize) {
                        products.add(FavoriteOtaDataDisplay.CREATOR.createFromParcel(parcel))
                    }
                    // Pagination follows the last product, so it is read only after exactly
                    // productSize products have been consumed.
                    val pagination = PaginationDisplay.CREATOR.createFromParcel(parcel)
                    return FavoriteOtaDisplay(products, pagination)
                }

                override fun newArray(size: Int) = arrayOfNulls<FavoriteOtaDisplay?>(size)
            }
    }
}
