/*
 * Immutable value made of four optional strings, with value-based equality. equals compares title,
 * actionUrl, sectionName and firebaseTrack in turn. hashCode folds the same four as
 * 31*hash+fieldHash, counting a null as 0, so equal objects always hash alike.
 */
package app.landing

class PlaylistInfo(
  val title: String? = null,
  val actionUrl: String? = null,
  val sectionName: String? = null,
  val firebaseTrack: String? = null
) {

  override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true  
    }
    if(other !is PlaylistInfo) {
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
    // For example, all four fields null gives 0, and only firebaseTrack set with hash 9 gives 9,
    // because it is folded last.
    _hash = 31 * _hash + (title?.hashCode() ?: 0)
    _hash = 31 * _hash + (actionUrl?.hashCode() ?: 0)
    _hash = 31 * _hash + (sectionName?.hashCode() ?: 0)
    _hash = 31 * _hash + (firebaseTrack?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String {
    return "MainPlaylistInfo(title=" + title+ ", actionUrl=" + actionUrl+ ", sectionName=" + sectionName+ ", firebaseTrack=" + firebaseTrack + ")"
  }
}
