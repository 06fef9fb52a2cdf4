/*
 * Gson-mapped landing object read from JSON. Each property binds to the key in its SerializedName
 * and stays null when that key is missing. Setters are private, so Kotlin code outside the class
 * can read the values but not change them, while Gson writes the backing fields directly by
 * reflection. Equality and hashing cover all twelve fields, including the overlay list, whose
 * entries compare through MartLandingSectionOverlayEntity's own equals.
 */
package app.mart

import com.google.gson.annotations.SerializedName

class MartLandingSectionObjectListEntity {

  @SerializedName("id") var id: Long? = null
    /**
     * The private setter keeps the property read-only to other Kotlin code; Gson still sets the
     * field during parsing because it bypasses setters.
     */
    private set

  @SerializedName("sortSequence") var sortSequence: Int? = null
    private set

  @SerializedName("image") var image: String? = null
    private set

  @SerializedName("name") var name: String? = null
    private set

  @SerializedName(value = "description") var description: String? = null
    private set

  @SerializedName(value = "displacement") var displacement: String? = null
    private set

  @SerializedName(value = "deliveryTime") var deliveryTime: String? = null
    private set

  @SerializedName(value = "shopStatus") var shopStatus: String? = null
    private set

  @SerializedName(value = "enableStatus") var enableStatus: String? = null
    private set

  /**
   * Overlay entries are parsed as MartLandingSectionOverlayEntity; a missing or null "overlay" key
   * leaves the whole list null rather than empty.
   */
  @SerializedName(value = "overlay") var overlay: List<MartLandingSectionOverlayEntity>? = null
    private set

  @SerializedName(value = "ratingScore") var ratingScore: Double? = null
    private set

  @SerializedName(value = "showRatingFlag") var showRatingFlag: Boolean? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartLandingSectionObjectListEntity) return false

    // Fields are compared in declaration order, and the first mismatch returns false without
    // checking the rest.
    if (id != other.id) return false
    if (sortSequence != other.sortSequence) return false
    if (image != other.image) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (displacement != other.displacement) return false
    if (deliveryTime != other.deliveryTime) return false
    if (shopStatus != other.shopStatus) return false
    if (enableStatus != other.enableStatus) return false
    if (overlay != other.overlay) return false
    if (ratingScore != other.ratingScore) return false
    if (showRatingFlag != other.showRatingFlag) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. For
    // example, id 1 and sortSequence 2 with all else null give 33 after the second step, then ten
    // more multiplications by 31 that wrap on int overflow.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (sortSequence?.hashCode() ?: 0)
    result = 31 * result + (image?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (displacement?.hashCode() ?: 0)
    result = 31 * result + (deliveryTime?.hashCode() ?: 0)
    result = 31 * result + (shopStatus?.hashCode() ?: 0)
    result = 31 * result + (enableStatus?.hashCode() ?: 0)
    result = 31 * result + (overlay?.hashCode() ?: 0)
    result = 31 * result + (ratingScore?.hashCode() ?: 0)
    result = 31 * result + (showRatingFlag?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MartLandingSectionObjectListEntity(id=$id, sortSequence=$sortSequence, image=$image, name=$name, description=$description, displacement=$displacement, deliveryTime=$deliveryTime, shopStatus=$shopStatus, enableStatus=$enableStatus, overlay=$overlay, ratingScore=$ratingScore, showRatingFlag=$showRatingFlag)"
  }

}
