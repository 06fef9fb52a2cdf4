/*
 * Holds a merchant's landing-page data and carries it across Android Parcels. writeToParcel
 * flattens every field in a fixed order, and the Creator's createFromParcel rebuilds an instance
 * by reading the same fields back in that order. Nested objects are handed to their own
 * writeToParcel or CREATOR. Nullable nested objects and nullable doubles get a leading int marker
 * (0 for null, 1 for present), while nullable strings rely on Parcel's own null handling. equals
 * and hashCode cover the same fields, private ones included, so equal instances also hash equal.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

/**
 * Defaults let an instance be built with no arguments. The cost fields default to 0.0 but accept
 * null, and a null survives a parcel round trip as null rather than 0.0.
 */
class MartMerchantLandingDisplay(
    val merchantId: Long = 0L,
    private val merchantName: String = "",
    val sharingShop: SharingShopDisplay? = null,
    val shopCategory: String = "",
    private val productTypes: List<ProductTypesDisplay> = emptyList(),
    private val merchantCostMDR: Double? = 0.0,
    private val merchantCostDD: Double? = 0.0,
    private val merchantCostDS: Double? = 0.0,
    private val merchantCostGP: Double? = 0.0,
    private val merchantScbAccountNo: String = "",
    private val merchantScbAccountName: String = "",
    private val merchantType: String? = "",
    private val merchantStatus: String? = "",
    private val merchantBusinessType: MerchantBusinessTypeDisplay = MerchantBusinessTypeDisplay(),
    val showPwpFlag: Boolean = false,
    val pwpWording: String = "",
    val shop: ShopDisplay = ShopDisplay(),
    val enableStatus: String? = null,
    val closeHourOfDay: String? = null,
    val openHourOfDay: String? = null,
    val deliveryInfo: DeliveryInfoDisplay = DeliveryInfoDisplay()
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartMerchantLandingDisplay> = MartMerchantLandingDisplayCreator()
    }

    class MartMerchantLandingDisplayCreator : Parcelable.Creator<MartMerchantLandingDisplay> {
        /**
         * Each read must match the type and position of its write in writeToParcel. Adding,
         * removing or reordering a field on one side only shifts every later read onto the wrong
         * bytes. Non-null strings are forced with !!, so a null in the parcel throws
         * NullPointerException instead of falling back to the default.
         */
        override fun createFromParcel(parcel: Parcel): MartMerchantLandingDisplay {
            return MartMerchantLandingDisplay(
                merchantId = parcel.readLong(),
                merchantName = parcel.readString()!!,
                sharingShop = if (parcel.readInt() == 0)
                    null
                else
                    SharingShopDisplay.CREATOR.createFromParcel(parcel),
                shopCategory = parcel.readString()!!,
                productTypes = ArrayList<ProductTypesDisplay>().apply {
                    // The count is read once when the range is built, then that many records are
                    // consumed. A written size of 0 gives an empty list, and a size of 2 reads two
                    // ProductTypesDisplay records before the cost markers.
                    for (i in 0 until parcel.readInt())
                        add(ProductTypesDisplay.CREATOR.createFromParcel(parcel))
                },
                merchantCostMDR = if (parcel.readInt() == 0) null else parcel.readDouble(),
                merchantCostDD = if (parcel.readInt() == 0) null else parcel.readDouble(),
                merchantCostDS = if (parcel.readInt() == 0) null else parcel.readDouble(),
                merchantCostGP = if (parcel.readInt() == 0) null else parcel.readDouble(),
                merchantScbAccountNo = parcel.readString()!!,
                merchantScbAccountName = parcel.readString()!!,
                merchantType = parcel.readString(),
                merchantStatus = parcel.readString(),
                merchantBusinessType = MerchantBusinessTypeDisplay.CREATOR.createFromParcel(parcel),
                showPwpFlag = parcel.readInt() != 0,
                pwpWording = parcel.readString()!!,
                shop = ShopDisplay.CREATOR.createFromParcel(parcel),
                enableStatus = parcel.readString(),
                closeHourOfDay = parcel.readString(),
                openHourOfDay = parcel.readString(),
                deliveryInfo = DeliveryInfoDisplay.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MartMerchantLandingDisplay?> =
            Array(size) { null }
    }

    /**
     * Compares field by field and returns false at the first mismatch. Lists and nested display
     * objects compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartMerchantLandingDisplay) return false
        if (this.merchantId != other.merchantId) return false
        if (this.merchantName != other.merchantName) return false
        if (this.sharingShop != other.sharingShop) return false
        if (this.shopCategory != other.shopCategory) return false
        if (this.productTypes != other.productTypes) return false
        if (this.merchantCostMDR != other.merchantCostMDR) return false
        if (this.merchantCostDD != other.merchantCostDD) return false
        if (this.merchantCostDS != other.merchantCostDS) return false
        if (this.merchantCostGP != other.merchantCostGP) return false
        if (this.merchantScbAccountNo != other.merchantScbAccountNo) return false
        if (this.merchantScbAccountName != other.merchantScbAccountName) return false
        if (this.merchantType != other.merchantType) return false
        if (this.merchantStatus != other.merchantStatus) return false
        if (this.merchantBusinessType != other.merchantBusinessType) return false
        if (this.showPwpFlag != other.showPwpFlag) return false
        if (this.pwpWording != other.pwpWording) return false
        if (this.shop != other.shop) return false
        if (this.enableStatus != other.enableStatus) return false
        if (this.closeHourOfDay != other.closeHourOfDay) return false
        if (this.openHourOfDay != other.openHourOfDay) return false
        if (this.deliveryInfo != other.deliveryInfo) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals using the multiply-by-31 step, with 0 for a
     * null field and 1 or 0 for showPwpFlag. For example, merchantId 5 starts result at 5, and the
     * next step gives 155 plus merchantName's hash. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = merchantId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + (sharingShop?.hashCode() ?: 0)
        result = 31 * result + shopCategory.hashCode()
        result = 31 * result + productTypes.hashCode()
        result = 31 * result + (merchantCostMDR?.hashCode() ?: 0)
        result = 31 * result + (merchantCostDD?.hashCode() ?: 0)
        result = 31 * result + (merchantCostDS?.hashCode() ?: 0)
        result = 31 * result + (merchantCostGP?.hashCode() ?: 0)
        result = 31 * result + merchantScbAccountNo.hashCode()
        result = 31 * result + merchantScbAccountName.hashCode()
        result = 31 * result + (merchantType?.hashCode() ?: 0)
        result = 31 * result + (merchantStatus?.hashCode() ?: 0)
        result = 31 * result + merchantBusinessType.hashCode()
        result = 31 * result + (if (showPwpFlag) 1 else 0)
        result = 31 * result + pwpWording.hashCode()
        result = 31 * result + shop.hashCode()
        result = 31 * result + (enableStatus?.hashCode() ?: 0)
        result = 31 * result + (closeHourOfDay?.hashCode() ?: 0)
        result = 31 * result + (openHourOfDay?.hashCode() ?: 0)
        result = 31 * result + deliveryInfo.hashCode()
        return result
    }

    /**
     * Lists every constructor field in declaration order, with nested objects rendered through
     * their own toString.
     */
    override fun toString(): String {
        return "MartMerchantLandingDisplay(" +
            "merchantId=$merchantId, " +
            "merchantName=$merchantName, " +
            "sharingShop=$sharingShop, " +
            "shopCategory=$shopCategory, " +
            "productTypes=$productTypes, " +
            "merchantCostMDR=$merchantCostMDR, " +
            "merchantCostDD=$merchantCostDD, " +
            "merchantCostDS=$merchantCostDS, " +
            "merchantCostGP=$merchantCostGP, " +
            "merchantScbAccountNo=$merchantScbAccountNo, " +
            "merchantScbAccountName=$merchantScbAccountName, " +
            "merchantType=$merchantType, " +
            "merchantStatus=$merchantStatus, " +
            "merchantBusinessType=$merchantBusinessType, " +
            "showPwpFlag=$showPwpFlag, " +
            "pwpWording=$pwpWording, " +
            "shop=$shop, " +
            "enableStatus=$enableStatus, " +
            "closeHourOfDay=$closeHourOfDay, " +
            "openHourOfDay=$openHourOfDay, " +
            "deliveryInfo=$deliveryInfo" +
            ")"
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them, passing flags unchanged to
     * every nested writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(merchantId)
        out.writeString(merchantName)
        // The marker tells the reader whether a SharingShopDisplay record follows; without it, a
        // null could not be told apart from the next field's bytes.
        if (sharingShop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // sharingShop is a val, so the null check above smart-casts it to non-null here.
            sharingShop.writeToParcel(out, flags)
        }
        out.writeString(shopCategory)
        // The size goes first so the reader knows how many elements to consume.
        out.writeInt(productTypes.size)
        productTypes.forEach { it.writeToParcel(out, flags) }
        // Each nullable cost writes a marker and then the double only when present. An MDR of 1.5
        // writes 1 then 1.5, while null writes just 0.
        if (merchantCostMDR == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(merchantCostMDR)
        }
        if (merchantCostDD == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(merchantCostDD)
        }
        if (merchantCostDS == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(merchantCostDS)
        }
        if (merchantCostGP == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(merchantCostGP)
        }
        out.writeString(merchantScbAccountNo)
        out.writeString(merchantScbAccountName)
        // Nullable strings go straight to writeString, which stores null in a form readString
        // returns as null, so no marker is needed.
        out.writeString(merchantType)
        out.writeString(merchantStatus)
        merchantBusinessType.writeToParcel(out, flags)
        // Stored as int 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (showPwpFlag) 1 else 0)
        out.writeString(pwpWording)
        shop.writeToParcel(out, flags)
        out.writeString(enableStatus)
        out.writeString(closeHourOfDay)
        out.writeString(openHourOfDay)
        // This is the last write, so a new field must be appended here and at the end of
        // createFromParcel together.
        deliveryInfo.writeToParcel(out, flags)
    }
}
