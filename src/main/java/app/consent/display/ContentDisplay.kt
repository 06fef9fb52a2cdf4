/*
 * Holds a title and body for a consent item and writes them to a Parcel as two strings, title
 * first. ConsentInfoDisplay writes and reads this layout inline, so reordering the fields here
 * shifts every later field in its parcel.
 */
package app.consent.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ContentDisplay(
        val title: String,
        val body: String
) : EmptyModule(), Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentDisplay) return false

        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // For title "a" (97) and body "b" (98) the hash is 31*97+98 = 3105.
        result = 31 * result + body.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
    }

    override fun describeContents(): Int {
        return 0

    }


    override fun toString(): String {
        return "ContentDisplay(title=$title, body=$body)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentDisplay> = object : Parcelable.Creator<ContentDisplay> {
            override fun createFromParcel(parcel: Parcel): ContentDisplay {
                return ContentDisplay(parcel.readString(), parcel.readString())

            }

            override fun newArray(size: Int): Array<ContentDisplay?> {
                return arrayOfNulls(size)

            }
        }
    }
}
