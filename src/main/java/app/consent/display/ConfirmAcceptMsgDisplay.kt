/*
 * Holds a code, header and description for a confirmation message and lets it pass through an
 * Android Parcel. writeToParcel and CREATOR must handle the fields in the same order (the int,
 * then the two strings) because a Parcel is read back by position. ConsentInfoDisplay embeds this
 * layout inside its own parcel.
 */
package app.consent.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ConfirmAcceptMsgDisplay(
        val code: Int,
        val header: String,
        val description: String
) : EmptyModule(), Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmAcceptMsgDisplay) return false

        if (code != other.code) return false
        if (header != other.header) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with code and folds in each string with factor 31. For code 2, header "a"
        // (hash 97) and description "b" (hash 98) the result goes 2, then 159, then 5027.
        var result = code
        result = 31 * result + header.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(header)
        out.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return "ConsentConfirmAcceptMsgDisplay(code=$code, header=$header, description=$description)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAcceptMsgDisplay> = object : Parcelable.Creator<ConfirmAcceptMsgDisplay> {
            override fun createFromParcel(parcel: Parcel): ConfirmAcceptMsgDisplay {
                // Reads in the write order: the int, then header, then description.
                return ConfirmAcceptMsgDisplay(parcel.readInt(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ConfirmAcceptMsgDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
