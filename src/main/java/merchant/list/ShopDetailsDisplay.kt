/*
 * Carries the same eleven shop properties as a model that can cross an Android Parcel. Its
 * constructor defaults are empty strings and zeros rather than null, yet every parameter stays
 * nullable, so an explicit null still gets through. Several properties are private and are reached
 * only by equals, hashCode, toString and the parcel. writeToParcel fixes a value order that
 * ShopDetailsDisplayCreator.createFromParcel must read back step for step, and the companion
 * CREATOR hands that creator out.
 */
package merchant.list

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

/**
 * ShopDetails object for display.
 */
class ShopDetailsDisplay(
        val shopId: String? = "",
        private val merchantId: String?="",
        val shopName:String?="",
        private val ownership:String?="",
        private val type:String?="",
        private val shopLatitude:Double?=0.0,
        private val shopLongitude:Double?=0.0,
        val distanceFromShop:Double?=0.0,
        val estimatedDeliveryTime:Int?=0,
        private val distanceFromShopUnit:String?="",
        private val estimatedDeliveryTimeUnit:String?=""
): BaseModel(){
    /**
     * Compares all eleven properties, private ones included. Two instances that show the same
     * shopId, name, distance and time still differ when, for example, their coordinates do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopDetailsDisplay) return false

        if (shopId != other.shopId) return false
        if (merchantId != other.merchantId) return false
        if (shopName != other.shopName) return false
        if (ownership != other.ownership) return false
        if (type != other.type) return false
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (distanceFromShop != other.distanceFromShop) return false
        if (estimatedDeliveryTime != other.estimatedDeliveryTime) return false
        if (distanceFromShopUnit != other.distanceFromShopUnit) return false
        if (estimatedDeliveryTimeUnit != other.estimatedDeliveryTimeUnit) return false

        return true
    }


    /**
     * Folds the same eleven properties as equals with the 31 * result + hash pattern, a null
     * adding 0, so equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = shopId?.hashCode() ?: 0
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (shopName?.hashCode() ?: 0)
        result = 31 * result + (ownership?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (shopLatitude?.hashCode() ?: 0)
        result = 31 * result + (shopLongitude?.hashCode() ?: 0)
        result = 31 * result + (distanceFromShop?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryTime?.hashCode() ?: 0)
        result = 31 * result + (distanceFromShopUnit?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryTimeUnit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShopDetailsDisplay(shopId=$shopId, merchantId=$merchantId, shopName=$shopName, ownership=$ownership, type=$type, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, distanceFromShop=$distanceFromShop, estimatedDeliveryTime=$estimatedDeliveryTime, distanceFromShopUnit=$distanceFromShopUnit, estimatedDeliveryTimeUnit=$estimatedDeliveryTimeUnit)"
    }


    /**
     * Writes all fields to the Parcel. Each nullable number is
     * preceded by a flag: 0 when it is null, 1 when its value follows.
     * @param out The Parcel to write to
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here is the parcel format: five strings, then four flag-prefixed numbers
        // (three doubles, then the delivery time as an int), then two strings. Changing any write
        // without the matching read in createFromParcel shifts every later value.
        with(out) {
            writeString(shopId)
            writeString(merchantId)
            writeString(shopName)
            writeString(ownership)
            writeString(type)
            // For example, a null latitude writes only the int 0 and no double, so the next int in
            // the parcel is the longitude flag.
            if(shopLatitude == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(shopLatitude)
            }
            if(shopLongitude == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(shopLongitude)
            }
            if(distanceFromShop == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(distanceFromShop)
            }
            // The delivery time is written with writeInt, so the reader must use readInt for it,
            // not readDouble.
            if(estimatedDeliveryTime == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(estimatedDeliveryTime)
            }
            writeString(distanceFromShopUnit)
            writeString(estimatedDeliveryTimeUnit)

        }
    }

    /**
     * Android requires a public static `CREATOR` field,
     * so that our class can be instantiated from a Parcel
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDetailsDisplay> = ShopDetailsDisplayCreator()
    }


    /**
     * Creates instances of the class from a Parcel.
     * */
    class ShopDetailsDisplayCreator : Parcelable.Creator<ShopDetailsDisplay> {
        /**
         * Reads the fields back in the order writeToParcel() wrote them.
         *
         * @param source The Parcel that came from writeToParcel()
         * @return The object we created from the Parcel
         */
        override fun createFromParcel(source: Parcel): ShopDetailsDisplay {
            // Kotlin evaluates arguments left to right, so the reads run in writeToParcel order
            // and fill the constructor's positional slots. In each number slot the flag is read
            // first, and the value is read only when the flag is not 0.
            return ShopDetailsDisplay(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else source.readDouble(),
                    if(source.readInt() == 0) null else source.readDouble(),
                    if(source.readInt() == 0) null else source.readDouble(),
                    if(source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()

            )
        }

        /**
         * @param size The size of the array
         * @return A newly created array of our class
         */
        override fun newArray(size: Int): Array<ShopDetailsDisplay?> {
            // Every slot of the returned array starts as null.
            return arrayOfNulls(size)
        }
    }

}
