/*
 * Describes one saved address entry from a list: its id, its coordinates, a name, a description, a
 * nickname, a note, a sort position and a default flag, each under a Gson key. Equality and
 * hashing cover all nine fields, so entries that differ only in sortSequence are unequal.
 */
package app.address3

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

/**
 * All fields default to null except setDefaultAddr, which is a non-null val defaulting to false
 * and cannot be reassigned after construction. Since every parameter has a default, a no-arg
 * constructor also exists.
 */
class SavedAddrDetailEntity (
  @SerializedName("savedAddrId")
  var savedAddrId: String? = null,
  @SerializedName("latitude")
  var latitude: String? = null,
  @SerializedName("longitude")
  var longitude: String? = null,
  @SerializedName("savedAddrName")
  var savedAddrName: String? = null,
  @SerializedName("savedAddrDesc")
  var savedAddrDesc: String? = null,
  @SerializedName("savedAddrNickname")
  var savedAddrNickname: String? = null,
  @SerializedName("savedAddrNote")
  var savedAddrNote: String? = null,
  @SerializedName("sortSequence")
  var sortSequence: Int? = null,
  @SerializedName("setDefaultAddr")
  val setDefaultAddr: Boolean = false
) : BaseEntity() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SavedAddrDetailEntity) return false

    if (savedAddrId != other.savedAddrId) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (savedAddrName != other.savedAddrName) return false
    if (savedAddrDesc != other.savedAddrDesc) return false
    if (savedAddrNickname != other.savedAddrNickname) return false
    if (savedAddrNote != other.savedAddrNote) return false
    // The sort position takes part in equality, so the same address stored at another position
    // counts as a different entry.
    if (sortSequence != other.sortSequence) return false
    if (setDefaultAddr != other.setDefaultAddr) return false

    return true
  }

  override fun hashCode(): Int {
    var result = savedAddrId?.hashCode() ?: 0
    result = 31 * result + (latitude?.hashCode() ?: 0)
    result = 31 * result + (longitude?.hashCode() ?: 0)
    result = 31 * result + (savedAddrName?.hashCode() ?: 0)
    result = 31 * result + (savedAddrDesc?.hashCode() ?: 0)
    result = 31 * result + (savedAddrNickname?.hashCode() ?: 0)
    result = 31 * result + (savedAddrNote?.hashCode() ?: 0)
    result = 31 * result + (sortSequence?.hashCode() ?: 0)
    // The non-null flag adds 1 or 0 here. For example, when every other field is null the running
    // result stays 0, so the final hash is 31 × 0 + 1 = 1 for true and 0 for false.
    result = 31 * result + (if (setDefaultAddr) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "SavedAddrDetailEntity(savedAddrId=$savedAddrId, latitude=$latitude, longitude=$longitude, savedAddrName=$savedAddrName, savedAddrDesc=$savedAddrDesc, savedAddrNickname=$savedAddrNickname, savedAddrNote=$savedAddrNote, sortSequence=$sortSequence, setDefaultAddr=$setDefaultAddr)"
  }
}
