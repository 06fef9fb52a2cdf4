/*
 * Holds a merchant's landing data (ids, categories, four optional cost values, account and status
 * strings, nested shop, delivery and sharing-shop objects, hours and ordering flags) and converts
 * it to and from an Android Parcel. writeToParcel writes the fields in constructor order and hands
 * nested objects and list elements to their own writeToParcel. CREATOR.createFromParcel reads them
 * back in that same sequence, so any field added, removed or moved must be changed on both sides
 * at once.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

/**
 * Every parameter has a default, so LandingMerchantDisplay() builds an empty instance with empty
 * lists and default nested objects.
 */
data class LandingMerchantDisplay(
    var merchantId : Long = 0L,
    var merchantName: String = "",
    var shopCategory: String = "",
    var foodCategories: List<FoodCategoriesDisplay> = mutableListOf(),
    var nationFoodCategories: List<NationFoodCategoriesDisplay> = mutableListOf(),
    var merchantCostMDR: Double? = 0.0,
    var merchantCostLS: Double? = 0.0,
    var merchantCostDD: Double? = 0.0,
    var merchantCostDS: Double? = 0.0,
    var merchantScbAccountNo: String? = "",
    var merchantScbAccountName: String? = "",
    var merchantType: String? = "",
    var merchantStatus: String = "",
    var shop: ShopDisplay = ShopDisplay(),
    var enableStatus: Boolean = false,
    var closeHourOfDay: String = "",
    var openHourOfDay: String = "",
    var deliveryInfo: DeliveryInfoDisplay = DeliveryInfoDisplay(),
    var allowOrder: Boolean? = null,
    var sharingShop: SharingShopDisplay? = null,
    var showPwpFlag: Boolean = false,
    var pwpWording: String = ""

) : BaseModel(){
    companion object CREATOR : Parcelable.Creator<LandingMerchantDisplay> {
        /**
         * The arguments are positional and Kotlin evaluates them left to right, so each read takes
         * the next value in the order writeToParcel wrote it; changing the order on one side only
         * shifts every later read onto the wrong data. Non-null String fields use !!, so a null
         * string at one of those positions throws, while the three nullable account and type
         * strings are read as they are.
         */
        override fun createFromParcel(parcel: Parcel)  =  LandingMerchantDisplay(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<FoodCategoriesDisplay>(size).also {
                    // The list was written as a count followed by that many elements; a count of 2
                    // makes this loop call the element creator twice, and each call reads one full
                    // element.
                    for (i in 0 until size) {
                        it.add(FoodCategoriesDisplay.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<NationFoodCategoriesDisplay>(size).also {
                    for (i in 0 until size) {
                        it.add(NationFoodCategoriesDisplay.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            ShopDisplay.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            DeliveryInfoDisplay.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else SharingShopDisplay.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!
            )

        /**
         * Slots start as null, which matches the nullable element type the platform expects for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<LandingMerchantDisplay?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(merchantId)
            writeString(merchantName)
            writeString(shopCategory)
            // The count is written first so the reader can pre-size its ArrayList and knows how
            // many element records follow; an empty list writes only 0.
            writeInt(foodCategories.size)
            for (foodCategories in foodCategories) {
                foodCategories.writeToParcel(this, flags)
            }
            writeInt(nationFoodCategories.size)
            for (nationFoodCategories in nationFoodCategories) {
                nationFoodCategories.writeToParcel(this, flags)
            }
            // Nullable values are preceded by a flag: 0 for null, 1 for a present value
            merchantCostMDR.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            merchantCostLS.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            merchantCostDD.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            merchantCostDS.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            // writeString accepts null, so these three nullable strings need no separate flag.
            // Their matching reads are the ones without !!.
            writeString(merchantScbAccountNo)
            writeString(merchantScbAccountName)
            writeString(merchantType)
            writeString(merchantStatus)
            // Nested objects are written inline with no presence flag, so shop and deliveryInfo
            // must not be null. Their CREATORs must read exactly what their writeToParcel writes,
            // or every later field goes out of line.
            shop.writeToParcel(this, flags)
            // Booleans are stored as 1 or 0, and the reader treats any value other than zero as
            // true.
            writeInt(if (enableStatus) 1 else 0)
            writeString(closeHourOfDay)
            writeString(openHourOfDay)
            deliveryInfo.writeToParcel(this, flags)
            // allowOrder has three states: null writes 0, true writes 1 then 1, and false writes 1
            // then 0. The reader's first readInt decides between null and a second readInt that
            // holds the value.
            allowOrder.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            sharingShop.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Inside apply, out and this are the same Parcel, so the sharing shop's fields
                    // follow its presence flag directly.
                    it.writeToParcel(out, flags)
                }
            }
            writeInt(if (showPwpFlag) 1 else 0)
            // This is the last field, and the final readString()!! in createFromParcel reads it.
            writeString(pwpWording)
        }
    }

}
