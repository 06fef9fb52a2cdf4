/*
 * Parcelable twin of the rider rating confirmation status. A Parcel int cannot hold null, so
 * writeToParcel writes a 0 or 1 presence flag before the code. createFromParcel reads that flag
 * first to decide whether a value int follows, and header and description come after as strings.
 * Writer and reader must keep this exact sequence, or every later value is read from the wrong
 * slot.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class RiderRatingConfirmStatusDisplay constructor(val code: Int? = null,
                                    val header: String? = null,
                                    val description: String? = null
): BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiderRatingConfirmStatusDisplay) return false
        if (code != other.code) return false
        if (header != other.header) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RiderRatingConfirmStatusDisplay(code=$code, header=$header, description=$description)"
    }



    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the optional code
        if(code == null) {
            // A flag of 0 alone marks a null code. No value int follows, so the reader must not
            // read one.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A flag of 1 is followed by the value, so code 5 is written as the ints 1 then 5.
            out.writeInt(code)
        }
        out.writeString(header)
        out.writeString(description)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RiderRatingConfirmStatusDisplay> = RiderRatingConfirmStatusDisplayCreator()
    }

    class RiderRatingConfirmStatusDisplayCreator : Parcelable.Creator<RiderRatingConfirmStatusDisplay> {
        override fun createFromParcel(parcel: Parcel): RiderRatingConfirmStatusDisplay {
            // Kotlin evaluates arguments left to right, so the flag, the optional code, header and
            // description are consumed in write order. For example, ints 1 and 5 yield code 5,
            // while int 0 yields null and leaves the next read for header.
            return RiderRatingConfirmStatusDisplay(if(parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RiderRatingConfirmStatusDisplay?> {
            return arrayOfNulls(size)
        }
    }


}
