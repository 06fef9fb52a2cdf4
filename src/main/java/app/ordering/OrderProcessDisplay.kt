/*
 * Parcelable BaseModel whose nullable Int code travels behind a presence flag, followed by header
 * and description.
 */
package app.ordering

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class OrderProcessDisplay(
        val code: Int?,
        val header: String?,
        val description: String?
) : BaseModel() {

    override fun toString(): String {
        return "OrderingProcessOrderProcessDisplay(code=$code, header=$header, description=$description)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable code
        code?.let {
            // This block ends in writeInt, which returns Unit and never null, so the elvis branch
            // below runs only for a null code: 5 writes 1 then 5, and null writes 0 alone.
            out.writeInt(1)
            out.writeInt(it)
        } ?: apply {
            out.writeInt(0)
        }

        out.writeString(header)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProcessDisplay> = object : Parcelable.Creator<OrderProcessDisplay> {
            // Arguments evaluate left to right, so the flag is read first and a second readInt
            // happens only when it is nonzero, which keeps both strings aligned.
            override fun createFromParcel(parcel: Parcel): OrderProcessDisplay =
                    OrderProcessDisplay(if (0 == parcel.readInt()) null else parcel.readInt(), parcel.readString(),
                            parcel.readString())

            override fun newArray(size: Int): Array<OrderProcessDisplay?> = arrayOfNulls(size)
        }
    }
}
