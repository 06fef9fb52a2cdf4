/*
 * Display form of a preference with non-null fields and a mutable isSelected flag. It is written
 * to and read back from an Android Parcel field by field.
 */
package preference

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class PreferenceDisplay(
    val sortSequence: Int,
    val preferenceId: String,
    val imageUrl: String,
    val preferenceNameTh: String,
    val preferenceNameEn: String,
    var isSelected: Boolean = false
) : BaseModel() {
  companion object {
    /**
     * Must read the fields in the same order writeToParcel writes them, or values land in the
     * wrong properties.
     */
    @JvmField val CREATOR = object : Parcelable.Creator<PreferenceDisplay> {

      override fun createFromParcel(parcel: Parcel): PreferenceDisplay =
          PreferenceDisplay(
              parcel.readInt(),
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readInt() != 0
          )

      override fun newArray(size: Int): Array<PreferenceDisplay?> = arrayOfNulls(size)
    }
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeInt(sortSequence)
      writeString(preferenceId)
      writeString(imageUrl)
      writeString(preferenceNameTh)
      writeString(preferenceNameEn)
      // isSelected travels as an int. true is written as 1, and createFromParcel turns any nonzero
      // value back into true.
      writeInt(if (isSelected) 1 else 0)
    }
  }
}
