/*
 * Holds two strings, linkType and linkTo, which both default to empty, and carries them across
 * Android Parcels. writeToParcel writes linkType and then linkTo, and ActionDisplayCreator reads
 * them back in that same order, so the two must change together. equals and hashCode use both
 * fields.
 */
package app.landing

import android.os.Parcelable

class LandingSectionActionDisplay(
  val linkType: String = "",
  val linkTo: String = ""
) : Parcelable {


  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true  
    }
    if(other !is LandingSectionActionDisplay) {
      return false  
    }
    if(this.linkType != other.linkType) {
      return false  
    }
    if(this.linkTo != other.linkTo) {
      return false  
    }
    return true
  }

  override fun hashCode(): Int {
      var _hash = 0
    // Starts from 0 and folds each field in as 31*hash+fieldHash; the ?: 0 never applies because
    // both strings are non-null.
    _hash = 31 * _hash + (linkType.hashCode() ?: 0)
    _hash = 31 * _hash + (linkTo.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String {
    return "MainLandingSectionActionDisplay(linkType=" + linkType+ ", linkTo=" + linkTo + ")"
  }

  override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
    parcel.writeString(linkType)
    parcel.writeString(linkTo)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LandingSectionActionDisplay> = ActionDisplayCreator()
  }

  class ActionDisplayCreator : Parcelable.Creator<LandingSectionActionDisplay> {
      override fun createFromParcel(parcel: android.os.Parcel): LandingSectionActionDisplay {
      
        // The !! throws if a null string is found here; writeToParcel never writes one, because
        // both fields are non-null.
        val linkType = parcel.readString()!!
        val linkTo = parcel.readString()!!
      
        return LandingSectionActionDisplay(linkType,linkTo)
      }

      override fun newArray(size: Int): Array<LandingSectionActionDisplay?> {
        return kotlin.arrayOfNulls(size)
      }
  }

}
