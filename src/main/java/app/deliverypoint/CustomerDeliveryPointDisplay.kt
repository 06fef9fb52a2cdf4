/*
 * Carries a status code, one delivery point and a list of saved addresses through an Android
 * Parcel, and compares them by value. writeToParcel and the nested creator must handle the fields
 * in the same order. The delivery point is written inline by its own writeToParcel and read back
 * by its CREATOR. Each address goes out as a self-describing Parcelable.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.model.address.SavedAddress
import app.base.EmptyModule

class CustomerDeliveryPointDisplay(
    var statusCode: String? = null,
    var deliveryPoint: DeliveryPointDisplay? = DeliveryPointDisplay(),
    var savedAddrList: ArrayList<SavedAddress>? = ArrayList()
): EmptyModule(), Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerDeliveryPointDisplay) return false
        if (this.statusCode != other.statusCode) return false
        if (this.deliveryPoint != other.deliveryPoint) return false
        if (this.savedAddrList != other.savedAddrList) return false
        return true
    }

    /**
     * The fields are var, so changing one after the object is placed in a hash-based collection
     * also changes this value.
     */
    override fun hashCode(): Int {
        var result = this.statusCode?.hashCode() ?: 0
        result = 31 * result + (this.deliveryPoint?.hashCode() ?: 0)
        result = 31 * result + (this.savedAddrList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomerDeliveryPointDisplay(statusCode=$statusCode, deliveryPoint=$deliveryPoint, savedAddrList=$savedAddrList)"
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.run {
            writeString(statusCode)
            // 0 marks a null value, 1 a present one
            if (deliveryPoint == null) writeInt(0) else {
                writeInt(1)
                deliveryPoint!!.writeToParcel(dest, flag)
            }
            if (savedAddrList == null) writeInt(0) else {
                writeInt(1)
                // The count comes before the items so the reader knows how many to read. An empty
                // list is written as 1 then 0 and reads back as an empty list, not null.
                writeInt(savedAddrList!!.size)
                savedAddrList!!.forEach { writeParcelable(it, flag) }
            }
        }
    }

    class CustomerDeliveryPointDisplayCreator: Parcelable.Creator<CustomerDeliveryPointDisplay> {

        override fun createFromParcel(src: Parcel): CustomerDeliveryPointDisplay {
            return CustomerDeliveryPointDisplay(
                statusCode = src.readString(),
                deliveryPoint = when(src.readInt()) {
                    0 -> null; else -> DeliveryPointDisplay.CREATOR.createFromParcel(src)
                },
                savedAddrList = when(src.readInt()) {
                    0 -> null
                    else -> {
                        val areaList: ArrayList<SavedAddress> = ArrayList()
                        val size = src.readInt()
                        var index = 0
                        while (index < size) {
                            // Each stored address type is resolved with this class's class loader.
                            // A null entry in the parcel fails here with a NullPointerException.
                            areaList.add(src.readParcelable(CustomerDeliveryPointDisplay::class.java.classLoader)!!)
                            index += 1
                        }
                        areaList
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CustomerDeliveryPointDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerDeliveryPointDisplay> = CustomerDeliveryPointDisplayCreator()
    }
}
