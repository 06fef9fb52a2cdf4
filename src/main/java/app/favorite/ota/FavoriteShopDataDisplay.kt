/*
 * Carries one favorite shop in display form, with nulls already replaced by defaults, and flattens
 * it to and from an Android Parcel. createFromParcel must read values in exactly the order
 * writeToParcel writes them, or every later field is misread.
 */
package app.favorite.ota

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel
import app.deliverypoint.OverlayDataDisplay

data class FavoriteShopDataDisplay(
    val sortSequence: Int? = 0,
    val merchantId: Long = 0,
    val shopId: Long = 0,
    val shopName: String? = "",
    val shopDescription: String? = "",
    val shopPhoto: String? = "",
    val distance: String = "",
    val ratingScore: Double = 0.0,
    val showRatingFlag: Boolean = false,
    val enableStatus: String? = "",
    val isShopActive: Boolean = false,
    val shopOverlay: List<OverlayDataDisplay>? = emptyList(),
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteShopDataDisplay> {
            override fun createFromParcel(parcel: Parcel): FavoriteShopDataDisplay {
                // Nullable values are preceded by a presence flag
                return FavoriteShopDataDisplay(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        // Each overlay element must come back non-null, and the class loader of
                        // this class is used to find the OverlayDataDisplay class.
                        parcel.readParcelable<OverlayDataDisplay>(FavoriteShopDataDisplay::class.java.classLoader)!!
                    }
                )
            }

            override fun newArray(size: Int): Array<FavoriteShopDataDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            sortSequence?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }
            writeLong(merchantId)
            writeLong(shopId)
            writeString(shopName)
            writeString(shopDescription)
            writeString(shopPhoto)
            writeString(distance)
            writeDouble(ratingScore)
            writeInt(if (showRatingFlag) 1 else 0)
            writeString(enableStatus)
            writeInt(if (isShopActive) 1 else 0)
            // The overlay list is written as a flag, then the size, then each element. Two
            // overlays give 1, 2, first, second, and a null list gives just 0.
            shopOverlay?.let {
                writeInt(1)
                writeInt(shopOverlay.size)
                it.forEach { overlay ->
                    writeParcelable(overlay, flags)
                }
            } ?: run {
                writeInt(0)
            }
        }
    }
}
