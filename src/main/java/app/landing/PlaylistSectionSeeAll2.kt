/*
 * Holds three optional strings filled by Gson from the actionUrl, sectionName and firebaseTrack
 * keys, with equals and hashCode over all three. The fields are var, so changing one after the
 * object is used as a hash key changes its hash.
 */
package app.landing

import com.google.gson.annotations.SerializedName

/**
 * JSON model filled through SerializedName. Absent keys leave their fields null.
 */
class PlaylistSectionSeeAll2 {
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
        if(other !is PlaylistSectionSeeAll2) {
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
    // Field position matters. Only sectionName set with hash 4 gives 31*4 = 124, while only
    // actionUrl set with hash 4 gives 4*961 = 3844.
    _hash = 31 * _hash + (actionUrl?.hashCode() ?: 0)
    _hash = 31 * _hash + (sectionName?.hashCode() ?: 0)
    _hash = 31 * _hash + (firebaseTrack?.hashCode() ?: 0)
    return _hash
  }
  override fun toString(): String {
        return "MainLandingPlaylistSectionSeeAll(actionUrl=" + actionUrl+ ", sectionName=" + sectionName+ ", firebaseTrack=" + firebaseTrack + ")"
  }
}
