/*
 * Carries one favorite product in display form and flattens it to and from a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. The promotion list comes
 * last, written as a presence flag, then a count, then each element as a Parcelable.
 * FavoriteOtaDisplay calls both methods directly for each of its list items.
 */
package app.favorite.ota

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel
import overlay2.OtaOverlayDataDisplay
import java.util.ArrayList

/**
 * Every parameter has a default of an empty string, 0 or an empty list, so the class can be built
 * with no arguments; the nullable fields still accept null from callers.
 */
data class FavoriteOtaDataDisplay(
    val serviceName: String = "",
    val productId: String = "",
    val sortSequence: Int = 0,
    val productName: String = "",
    val productImage: String = "",
    val cityId: String? = "",
    val countryId: String? = "",
    val displayLocationName: String = "",
    val supplierId: String? = "",
    val pickupLocation: String? = "",
    val returnLocation: String? = "",
    val pickupCounter: String? = "",
    val returnCounter: String? = "",
    val promotionList: List<OtaOverlayDataDisplay>? = listOf()
) : BaseModel() {

    /**
     * The field order here is the wire format: adding or moving a field needs the same change in
     * createFromParcel, or every later read is shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(serviceName)
            writeString(productId)
            writeInt(sortSequence)
            writeString(productName)
            writeString(productImage)
            writeString(cityId)
            writeString(countryId)
            writeString(displayLocationName)
            writeString(supplierId)
            writeString(pickupLocation)
            writeString(returnLocation)
            writeString(pickupCounter)
            writeString(returnCounter)
            // A flag of 0 means null and 1 means a list follows; for example two promotions write
            // 1, 2 and then both elements, while an empty list writes 1, 0 and reads back as an
            // empty list, not null.
            if (promotionList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(promotionList.size)
                promotionList.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteOtaDataDisplay> =
            object : Parcelable.Creator<FavoriteOtaDataDisplay> {
                override fun createFromParcel(input: Parcel): FavoriteOtaDataDisplay {
                    val serviceName = input.readString()
                    val productId = input.readString()
                    val sortSequence = input.readInt()
                    val productName = input.readString()
                    val productImage = input.readString()
                    val cityId = input.readString()
                    val countryId = input.readString()
                    val displayLocationName = input.readString()
                    val supplierId = input.readString()
                    val pickupLocation = input.readString()
                    val returnLocation = input.readString()
                    val pickupCounter = input.readString()
                    val returnCounter = input.readString()

                    // This first int is the presence flag, not the size; the size is read next, by
                    // repeat.
                    val listSize = input.readInt()
                    val promotionList: ArrayList<OtaOverlayDataDisplay>? =
                        if (listSize == 0) null
                        else arrayListOf<OtaOverlayDataDisplay>().apply {
                            repeat(input.readInt()) {
                                // Elements are resolved with this class's loader, and the !!
                                // throws if readParcelable returns null.
                                add(input.readParcelable(FavoriteOtaDataDisplay::class.java.classLoader)!!)
                            }
                        }

                    // Each !! throws if a required string came back null, which the writer does
                    // not produce for these non-null fields.
                    return FavoriteOtaDataDisplay(
                        serviceName = serviceName!!,
                        productId = productId!!,
                        sortSequence = sortSequence,
                        productName = productName!!,
                        productImage = productImage!!,
                        cityId = cityId,
                        countryId = countryId,
                        displayLocationName = displayLocationName!!,
                        supplierId = supplierId,
                        pickupLocation = pickupLocation,
                        returnLocation = returnLocation,
                        pickupCounter = pickupCounter,
                        returnCounter = returnCounter,
                        promotionList = promotionList
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<FavoriteOtaDataDisplay?>(size)
            }
    }
}
