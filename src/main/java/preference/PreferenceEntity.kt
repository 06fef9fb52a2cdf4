/*
 * Gson-read form of a preference whose five nullable fields map to same-named JSON keys and can be
 * set only inside the class or by deserialization. equals compares all five fields, and hashCode
 * combines the same five.
 */
package preference

import com.google.gson.annotations.SerializedName

class PreferenceEntity {
  @SerializedName("sortSequence")
  var sortSequence: Int? = null
    private set

  @SerializedName("preferenceId")
  var preferenceId: String? = null
    private set

  @SerializedName("imageUrl")
  var imageUrl: String? = null
    private set

  @SerializedName("preferenceNameTh")
  var preferenceNameTh: String? = null
    private set

  @SerializedName("preferenceNameEn")
  var preferenceNameEn: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PreferenceEntity) return false

    if (sortSequence != other.sortSequence) return false
    if (preferenceId != other.preferenceId) return false
    if (imageUrl != other.imageUrl) return false
    if (preferenceNameTh != other.preferenceNameTh) return false
    if (preferenceNameEn != other.preferenceNameEn) return false

    return true
  }

  /**
   * Combines the fields with a multiplier of 31, counting each null as 0. For example,
   * sortSequence 2 with every other field null gives 2, 62, 1922, 59582 and finally 1847042.
   */
  override fun hashCode(): Int {
    var result = sortSequence ?: 0
    result = 31 * result + (preferenceId?.hashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (preferenceNameTh?.hashCode() ?: 0)
    result = 31 * result + (preferenceNameEn?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PreferenceEntity(" +
        "sortSequence=$sortSequence, " +
        "preferenceId=$preferenceId, " +
        "imageUrl=$imageUrl, " +
        "preferenceNameTh=$preferenceNameTh, " +
        "preferenceNameEn=$preferenceNameEn)"
  }
}
