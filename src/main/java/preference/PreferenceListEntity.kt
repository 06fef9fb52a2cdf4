/*
 * Gson-read wrapper whose preferences property is filled from the preferenceList JSON key.
 */
package preference

import com.google.gson.annotations.SerializedName

class PreferenceListEntity {
  /**
   * Because it is lateinit, any read throws UninitializedPropertyAccessException until
   * deserialization sets it. That includes the reads in equals, hashCode and toString.
   */
  @SerializedName("preferenceList")
  lateinit var preferences: List<PreferenceEntity>
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PreferenceListEntity) return false

    if (preferences != other.preferences) return false

    return true
  }

  override fun hashCode(): Int {
    return preferences.hashCode()
  }

  override fun toString(): String {
    return "PreferenceListEntity(preferences=$preferences)"
  }
}
