/*
 * Wraps one nullable string so it can travel through an Android Parcel. writeToParcel writes only
 * that string, and the creator reads it back into a new instance in the same order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class ParcelableText(private val text: String? = null) : EmptyModule(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableText> = ParcelableTextCreator()
    }
    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    class ParcelableTextCreator : Parcelable.Creator<ParcelableText> {
        override fun createFromParcel(parcel: Parcel): ParcelableText {
            return ParcelableText(parcel.readString())
        }

        override fun newArray(size: Int): Array<ParcelableText?> {
            return arrayOfNulls(size)
        }
    }
}
