/*
 * Gson-read entity holding one savedAddrId, which is the only value used for equality and hashing.
 */
package saveaddress

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class SaveAddressEntity : BaseEntity() {
  /**
   * Because it is lateinit, reading it throws until deserialization has set it. That includes
   * reads from equals, hashCode or toString.
   */
  @SerializedName("savedAddrId")
  lateinit var savedAddrId: String
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SaveAddressEntity) return false

    if (savedAddrId != other.savedAddrId) return false

    return true
  }

  override fun hashCode(): Int {
    return savedAddrId.hashCode()
  }

  override fun toString(): String {
    return "SaveAddressEntity(savedAddrId=$savedAddrId)"
  }
}
