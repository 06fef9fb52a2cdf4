/*
 * Holds one search-result product for display and lets Android pass it through a Parcel.
 * writeToParcel and ProductDisplayCreator.createFromParcel must handle the fields in the same
 * order and layout. Strings go straight through writeString/readString, while every other nullable
 * field is preceded by an int flag: 0 for null, or 1 when a value follows.
 */
package mart.search2

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

/**
 * Every property is nullable and defaults to null. The parameter order here is the order in which
 * createFromParcel passes values by position.
 */
data class MartSearchProductDisplay(
    val productId: Long? = null,
    val productName: String? = null,
    val productDescription: String? = null,
    val productCapacity: String? = null,
    val productAmountLimit: MartProductAmountLimitDisplay? = null,
    val productPhoto: String? = null,
    val productPrice: Double? = null,
    val productStatus: String? = null,
    val isOffline: Boolean? = null,
    val productCategoryId: Long? = null,
    val originalProductPrice: Double? = null,
    val percentDiscountPrice: Int? = null
) : BaseModel(), Parcelable {

    /**
     * For example, productId 42 writes int 1 then long 42, while a null productId writes only int
     * 0, so the reader knows whether a long follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        //productId
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(productId)
        }

        //productName
        out.writeString(productName)

        //productDescription
        out.writeString(productDescription)

        //productCapacity
        out.writeString(productCapacity)

        //productAmountLimit
        if (productAmountLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested value writes its own fields after the flag, and its CREATOR reads them
            // back at this same position.
            productAmountLimit.writeToParcel(out, flags)
        }

        //productPhoto
        out.writeString(productPhoto)

        //productPrice
        if (productPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(productPrice)
        }

        //productStatus
        out.writeString(productStatus)

        //isOffline
        if (isOffline == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean takes two ints: the flag, then 1 for true or 0 for false. So false is
            // written as 1, 0, and null as a lone 0.
            out.writeInt(if (isOffline) 1 else 0)
        }

        //productCategoryId
        if (productCategoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(productCategoryId)
        }

        //originalProductPrice
        if (originalProductPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(originalProductPrice)
        }

        //percentDiscountPrice
        if (percentDiscountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(percentDiscountPrice)
        }
    }

    class ProductDisplayCreator : Parcelable.Creator<MartSearchProductDisplay> {
        override fun createFromParcel(parcel: Parcel): MartSearchProductDisplay {
            // Kotlin evaluates these arguments left to right, so each flag read is followed at
            // once by its value read. Reordering any argument would shift every later read onto
            // the wrong bytes.
            return MartSearchProductDisplay(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MartProductAmountLimitDisplay.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MartSearchProductDisplay?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartSearchProductDisplay> = ProductDisplayCreator()
    }

}
