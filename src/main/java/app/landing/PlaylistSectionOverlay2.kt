/*
 * Holds the strings color, type, line1 and line2, with value-based equality. equals checks them in
 * that order, and hashCode folds them in the same order as 31*hash+fieldHash. A field added here
 * must therefore join both methods, or equal objects could hash differently.
 */
package app.landing

import com.google.gson.annotations.SerializedName

/**
 * JSON model filled key by key through SerializedName. Any key missing from the input leaves its
 * field null, so every reader must allow null.
 */
class PlaylistSectionOverlay2 {
  @SerializedName("color")
  var color: String? = null

  @SerializedName("type")
  var type: String? = null

  @SerializedName("line1")
  var line1: String? = null

  @SerializedName("line2")
  var line2: String? = null

  override fun equals(other: Any?): Boolean {
        if(this === other) {
          return true  
        }
        if(other !is PlaylistSectionOverlay2) {
          return false  
        }
        if(this.color != other.color) {
          return false  
        }
        if(this.type != other.type) {
          return false  
        }
        if(this.line1 != other.line1) {
          return false  
        }
        if(this.line2 != other.line2) {
          return false  
        }
        return true
  }
  override fun hashCode(): Int {
        var _hash = 0
    // For example, only color set with hash 1 gives 31*31*31 = 29791, because the three null
    // fields after it each multiply by 31 and add 0.
    _hash = 31 * _hash + (color?.hashCode() ?: 0)
    _hash = 31 * _hash + (type?.hashCode() ?: 0)
    _hash = 31 * _hash + (line1?.hashCode() ?: 0)
    _hash = 31 * _hash + (line2?.hashCode() ?: 0)
    return _hash
  }
  override fun toString(): String {
        return "MainLandingPlaylistSectionOverlay(color=" + color+ ", type=" + type+ ", line1=" + line1+ ", line2=" + line2 + ")"
  }
}
