/*
 * Describes one delivery point: an optional saved address id, its coordinates, a name, a
 * description, a nickname, a note and a default flag, each under a Gson key. Equality and hashing
 * use all eight fields, so two points are equal only when every field matches.
 */
package app.address3

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Fields whose keys are
 * missing from the JSON therefore keep these defaults, such as "0.00" for each coordinate, rather
 * than staying null.
 */
class DeliveryPointEntity (
  @SerializedName("savedAddrId")
  var savedAddrId: String? = "",
  @SerializedName("latitude")
  var latitude: String? = "0.00",
  @SerializedName("longitude")
  var longitude: String? = "0.00",
  @SerializedName("deliveryPointName")
  var deliveryPointName: String? = "",
  @SerializedName("deliveryPointDesc")
  var deliveryPointDesc: String? = "",
  @SerializedName("savedAddrNickname")
  var savedAddrNickname: String? = "",
  @SerializedName("savedAddrNote")
  var savedAddrNote: String? = "",
  @SerializedName("setDefaultAddr")
  var setDefaultAddr: Boolean? = false
) : BaseEntity() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeliveryPointEntity) return false

    if (savedAddrId != other.savedAddrId) return false
    // Coordinates are compared as text, not as numbers. A latitude of "0.0" and one of "0.00" make
    // two points unequal even though they name the same place.
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (deliveryPointName != other.deliveryPointName) return false
    if (deliveryPointDesc != other.deliveryPointDesc) return false
    if (savedAddrNickname != other.savedAddrNickname) return false
    if (savedAddrNote != other.savedAddrNote) return false
    if (setDefaultAddr != other.setDefaultAddr) return false

    return true
  }

  override fun hashCode(): Int {
    var result = savedAddrId?.hashCode() ?: 0
    result = 31 * result + (latitude?.hashCode() ?: 0)
    result = 31 * result + (longitude?.hashCode() ?: 0)
    result = 31 * result + (deliveryPointName?.hashCode() ?: 0)
    result = 31 * result + (deliveryPointDesc?.hashCode() ?: 0)
    result = 31 * result + (savedAddrNickname?.hashCode() ?: 0)
    result = 31 * result + (savedAddrNote?.hashCode() ?: 0)
    // On the JVM a Boolean hashes to 1231 for true and 1237 for false. A null flag adds 0, so null
    // and false give different hashes, just as equals treats them as different values.
    result = 31 * result + (setDefaultAddr?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DeliveryPointEntity(savedAddrId=$savedAddrId, latitude=$latitude, longitude=$longitude, deliveryPointName=$deliveryPointName, deliveryPointDesc=$deliveryPointDesc, savedAddrNickname=$savedAddrNickname, savedAddrNote=$savedAddrNote, setDefaultAddr=$setDefaultAddr)"
  }
}
