/*
 * Holds one delivery point plus an optional list of saved address details, read from and written
 * to JSON by Gson under the keys named in each annotation, and compares instances by value.
 */
package app.address3

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

class CustomerDeliveryPointEntity (
  @SerializedName("deliveryPoint")
  var deliveryPoint: DeliveryPointEntity? = DeliveryPointEntity(),
  @SerializedName("savedAddrList")
  var savedAddrList: List<SavedAddrDetailEntity>? = null
) : BaseEntity() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerDeliveryPointEntity) return false

    if (deliveryPoint != other.deliveryPoint) return false
    if (savedAddrList != other.savedAddrList) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash starts from deliveryPoint's hash, or 0 if it is null, then adds the list's hash
    // after multiplying by 31. Lists compare element by element through each entry's equals, so
    // equal instances always hash alike.
    var result = deliveryPoint?.hashCode() ?: 0
    result = 31 * result + (savedAddrList?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CustomerDeliveryPointEntity(deliveryPoint=$deliveryPoint, savedAddrList=$savedAddrList)"
  }
}
