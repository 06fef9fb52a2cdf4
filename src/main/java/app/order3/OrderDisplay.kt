/*
 * Carries one order's values for display and lets them cross Android Parcel boundaries.
 * writeToParcel writes the constructor properties in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so adding, removing or reordering a property means
 * changing both places together. equals and hashCode cover every constructor property, including
 * mutable vars such as orderStatus and orderTrackingDisplay. Changing one of those after the
 * instance is placed in a hash-based set or map therefore breaks lookups for it.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable
import app.display2.OrderTrackingDisplay
import app.display2.StatusDesLanguageDisplay
import app.model.BaseModel

/**
 * The first ten properties have no defaults and must be supplied; the rest default to empty
 * strings, an empty StatusDesLanguageDisplay or null, so callers building from partial data can
 * omit them.
 */
class OrderDisplay
constructor(
    val orderId: String,
    val shopId: String,
    val shopName: String,
    val deliveryLat: Double,
    val deliveryLng: Double,

    val deliveryName: String,
    val deliveryDesc: String,
    val totalAmount: Double,
    val itemQuantity: Int,
    val orderDate: String,
    var orderStatus: String = "",
    var currentState: String = "",
    var currentStatus: String = "",
    var statusDescription: StatusDesLanguageDisplay = StatusDesLanguageDisplay("", ""),
    var duration: String = "",
    var orderTrackingDisplay: OrderTrackingDisplay? = null,
    var orderStatusMessage : String = "",
    val orderStatusCode: String = "",
    val addressDetail: String = "",

    val totalAmountFormatted: String = "",
    val otaActivityDisplay: OtaActivityDisplay? = null

) : BaseModel(), Parcelable {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDisplay> {
            // Reads in the same order that writeToParcel writes. The !! on strings holds because
            // every String property is non-null and so is never written as null; statusDescription
            // is likewise non-null when written. orderTrackingDisplay may come back null because
            // writeParcelable records a null marker for it. For otaActivityDisplay, a leading 0
            // means null; otherwise its fields follow at once and are read with
            // OtaActivityDisplay's own CREATOR.
            override fun createFromParcel(parcel: Parcel) = OrderDisplay(
                orderId = parcel.readString()!!,
                shopId = parcel.readString()!!,
                shopName = parcel.readString()!!,
                deliveryLat = parcel.readDouble(),
                deliveryLng = parcel.readDouble(),
                deliveryName = parcel.readString()!!,
                deliveryDesc = parcel.readString()!!,
                totalAmount = parcel.readDouble(),
                itemQuantity = parcel.readInt(),
                orderDate = parcel.readString()!!,

                orderStatus = parcel.readString()!!,
                currentState = parcel.readString()!!,
                currentStatus = parcel.readString()!!,
                statusDescription = parcel.readParcelable<StatusDesLanguageDisplay>(OrderDisplay::class.java.classLoader)!!,
                duration = parcel.readString()!!,
                orderTrackingDisplay = parcel.readParcelable<OrderTrackingDisplay>(OrderDisplay::class.java.classLoader),
                orderStatusMessage = parcel.readString()!!,
                orderStatusCode = parcel.readString()!!,
                addressDetail = parcel.readString()!!,

                totalAmountFormatted = parcel.readString()!!,
                otaActivityDisplay = if (parcel.readInt()== 0) null else OtaActivityDisplay.CREATOR.createFromParcel(parcel)
            )

            // Parcel uses this to build typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<OrderDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Doubles and ints are written as raw values, while writeParcelable also stores the nested
    // object's class name, which is why the reader passes this class's classLoader to resolve it.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(shopId)
        out.writeString(shopName)
        out.writeDouble(deliveryLat)
        out.writeDouble(deliveryLng)
        out.writeString(deliveryName)
        out.writeString(deliveryDesc)
        out.writeDouble(totalAmount)
        out.writeInt(itemQuantity)
        out.writeString(orderDate)

        out.writeString(orderStatus)
        out.writeString(currentState)
        out.writeString(currentStatus)
        out.writeParcelable(statusDescription, flags)
        out.writeString(duration)
        // A null orderTrackingDisplay is allowed here; writeParcelable encodes it so that
        // readParcelable returns null.
        out.writeParcelable(orderTrackingDisplay, flags)
        out.writeString(orderStatusMessage)
        out.writeString(orderStatusCode)
        out.writeString(addressDetail)
        out.writeString(totalAmountFormatted)

        // otaActivityDisplay is written inline without a class name, so a 0/1 presence flag comes
        // first; the reader checks this flag before calling its CREATOR.
        if (otaActivityDisplay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            otaActivityDisplay.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDisplay) return false

        if (orderId != other.orderId) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Double.hashCode behaves, so equal instances hash alike; for example, deliveryLat of
        // 0.0 versus -0.0 makes two otherwise identical orders unequal.
        if (java.lang.Double.compare(deliveryLat, other.deliveryLat) != 0) return false
        if (java.lang.Double.compare(deliveryLng, other.deliveryLng) != 0) return false
        if (deliveryName != other.deliveryName) return false
        if (deliveryDesc != other.deliveryDesc) return false
        if (java.lang.Double.compare(totalAmount, other.totalAmount) != 0) return false
        if (itemQuantity != other.itemQuantity) return false
        if (orderDate != other.orderDate) return false

        if (orderStatus != other.orderStatus) return false
        if (currentState != other.currentState) return false
        if (currentStatus != other.currentStatus) return false
        if (statusDescription != other.statusDescription) return false
        if (duration != other.duration) return false
        if (orderTrackingDisplay != other.orderTrackingDisplay) return false
        if (orderStatusMessage != other.orderStatusMessage) return false
        if (orderStatusCode != other.orderStatusCode) return false
        if (addressDetail != other.addressDetail) return false
        if (totalAmountFormatted != other.totalAmountFormatted) return false
        if (otaActivityDisplay != other.otaActivityDisplay) return false

        return true
    }

    // Folds each property into the running result by multiplying by 31 and adding its hash, with
    // Int overflow wrapping silently; the property order matches equals.
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + shopName.hashCode()
        result = 31 * result + deliveryLat.hashCode()
        result = 31 * result + deliveryLng.hashCode()
        result = 31 * result + deliveryName.hashCode()
        result = 31 * result + deliveryDesc.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + itemQuantity.hashCode()
        result = 31 * result + orderDate.hashCode()

        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + currentState.hashCode()
        result = 31 * result + currentStatus.hashCode()
        result = 31 * result + statusDescription.hashCode()
        result = 31 * result + duration.hashCode()
        // Nullable properties add 0 when null, consistent with equals, where two nulls compare
        // equal.
        result = 31 * result + (orderTrackingDisplay?.hashCode() ?: 0)
        result = 31 * result + orderStatusMessage.hashCode()
        result = 31 * result + orderStatusCode.hashCode()
        result = 31 * result + addressDetail.hashCode()
        result = 31 * result + totalAmountFormatted.hashCode()
        result = 31 * result + (otaActivityDisplay?.hashCode() ?: 0)
        return result
    }

    // Lists every constructor property; nested objects appear through their own toString.
    override fun toString(): String {
        return "MyOrderDisplay(orderId=$orderId, shopId=$shopId, shopName=$shopName, deliveryLat=$deliveryLat, deliveryLng=$deliveryLng, deliveryName=$deliveryName, deliveryDesc=$deliveryDesc, totalAmount=$totalAmount, itemQuantity=$itemQuantity, orderDate=$orderDate, orderStatus=$orderStatus, currentState=$currentState, currentStatus=$currentStatus, statusDescription=$statusDescription, duration=$duration, orderTrackingDisplay=$orderTrackingDisplay, orderStatusMessage=$orderStatusMessage, orderStatusCode=$orderStatusCode, addressDetail=$addressDetail, totalAmountFormatted=$totalAmountFormatted, otaActivityDisplay=$otaActivityDisplay)"
    }

}
