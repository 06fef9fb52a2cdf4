/*
 * Parcelable display model for one promotion overlay entry. writeToParcel writes the five strings
 * in declaration order and then the sort sequence. CREATOR reads them back by position in that
 * same order, so any change to one side must be matched on the other.
 */
package overlay2

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class OtaOverlayDataDisplay(
    var promotionType: String? = "",
    var promotionCode: String? = "",
    var line1: String? = "",
    var line2: String? = "",
    var name: String? = "",
    var sortSeq: Int? = 0
): BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionType)
        parcel.writeString(promotionCode)
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(name)
        // A 0/1 presence flag precedes the nullable sort sequence
        val seq = sortSeq
        // Worked example: a null sortSeq is written as a single 0. A sortSeq of 7 is written as 1
        // and then 7. The reader checks the first int for 0, so null survives the round trip.
        if (seq == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seq)
        }
      }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtaOverlayDataDisplay> = OtaOverlayDataCreator()
        class OtaOverlayDataCreator : Parcelable.Creator<OtaOverlayDataDisplay> {
            override fun createFromParcel(parcel: Parcel): OtaOverlayDataDisplay {
                // A string written as null reads back as null, not as the "" default.
                return OtaOverlayDataDisplay(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
              }

            // Required by Parcelable.Creator; returns an array of nulls of the given size.
            override fun newArray(size: Int): Array<OtaOverlayDataDisplay?> {
                return arrayOfNulls(size)
              }
          }
      }

  }
