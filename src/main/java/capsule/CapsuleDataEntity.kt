/*
 * Gson-read form of a capsule name whose setter is private, so only code in this class or Gson's
 * reflection fills it. Equality and hashing use only name, and a null name hashes to 0.
 */
package capsule

import com.google.gson.annotations.SerializedName

class CapsuleDataEntity {
  @SerializedName("name")
  var name: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CapsuleDataEntity) return false

    if (name != other.name) return false

    return true
  }

  override fun hashCode(): Int {
    return name?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "CapsuleDataEntity(name=$name)"
  }
}
