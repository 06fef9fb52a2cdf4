/*
 * Mutable JSON model with four optional strings, each bound by Gson's SerializedName to a key of
 * the same name; a key missing from the input leaves its field null. equals and hashCode cover all
 * four fields in the same order. Because the fields are var, changing one after the object is
 * stored in a hash-based set or map changes its hash.
 */
package app.landing

import com.google.gson.annotations.SerializedName

class PlaylistInfoEntity {
  @SerializedName("title")
  var title: String? = null

  @SerializedName("actionUrl")
  var actionUrl: String? = null

  @SerializedName("sectionName")
  var sectionName: String? = null

  @SerializedName("firebaseTrack")
  var firebaseTrack: String? = null

  override fun equals(other: Any?): Boolean {
        if(this === other) {
          return true  
        }
        if(other !is PlaylistInfoEntity) {
          return false  
        }
        if(this.title != other.title) {
          return false  
        }
        if(this.actionUrl != other.actionUrl) {
          return false  
        }
        if(this.sectionName != other.sectionName) {
          return false  
        }
        if(this.firebaseTrack != other.firebaseTrack) {
          return false  
        }
        return true
  }
  override fun hashCode(): Int {
        var _hash = 0
    // For example, title alone with hash 2 gives 2*31*31*31 = 59582, since each of the three later
    // null fields multiplies by 31 and adds 0.
    _hash = 31 * _hash + (title?.hashCode() ?: 0)
    _hash = 31 * _hash + (actionUrl?.hashCode() ?: 0)
    _hash = 31 * _hash + (sectionName?.hashCode() ?: 0)
    _hash = 31 * _hash + (firebaseTrack?.hashCode() ?: 0)
    return _hash
  }
  override fun toString(): String {
        return "MainPlaylistInfoEntity(title=" + title+ ", actionUrl=" + actionUrl+ ", sectionName=" + sectionName+ ", firebaseTrack=" + firebaseTrack + ")"
  }
}
