/*
 * Wraps one optional text value as a Parcelable module. The value may be null, and writeString and
 * readString carry null through the parcel, so a round trip keeps it.
 */
package text.model

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class PlainTextModel constructor(private val text: String?) : EmptyModule(), Parcelable {
    /**
     * The no-argument constructor leaves the text null.
     */
    constructor() : this(null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
    }

    class PlainTextModelCreator : Parcelable.Creator<PlainTextModel> {
        override fun createFromParcel(parcel: Parcel): PlainTextModel = PlainTextModel(parcel.readString())

        override fun newArray(size: Int): Array<PlainTextModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlainTextModel> = PlainTextModelCreator()
    }
}
