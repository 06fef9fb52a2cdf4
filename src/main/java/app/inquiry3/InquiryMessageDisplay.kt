/*
 * Display form of an inquiry message that can be passed through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and InquiryMessageDisplayCreator reads them back in exactly
 * that order. Adding, removing or reordering a field means changing both methods together, or the
 * reads fall out of step with the writes. The companion's @JvmField CREATOR exposes the creator as
 * the static field that Parcelable lookup expects.
 */
package app.inquiry3

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

/**
 * Every field except isBraze is non-null, with an empty or zero default. readFlag is the only var,
 * so it can be changed after construction.
 */
data class InquiryMessageDisplay(
    val messageId: Int = 0,
    val language: String = "",
    val category: String = "",
    val service: String = "",
    val createDate: String = "",
    val updateDate: String = "",
    val subject: String = "",
    val body: String = "",
    var readFlag: Boolean = false,
    val clickAction: String = "",
    val deeplinktype: String = "",
    val deeplinkLabel: String = "",
    val deeplink: String = "",
    val imageCategory: Int = 0,
    val isBraze: Boolean? = false
) : BaseModel() {

    /**
     * Write order: messageId, nine strings with readFlag as an int after body, imageCategory, then
     * the isBraze flag and value. The reader must mirror this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(messageId)
        out.writeString(language)
        out.writeString(category)
        out.writeString(service)
        out.writeString(createDate)
        out.writeString(updateDate)
        out.writeString(subject)
        out.writeString(body)
        // Parcel has no plain boolean write here, so readFlag is stored as 1 or 0 and read back by
        // checking for non-zero.
        out.writeInt(if (readFlag) 1 else 0)
        out.writeString(clickAction)
        out.writeString(deeplinktype)
        out.writeString(deeplinkLabel)
        out.writeString(deeplink)
        out.writeInt(imageCategory)
        // A presence flag precedes isBraze; its value is only written when present
        if (isBraze == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBraze) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InquiryMessageDisplay> = InquiryMessageDisplayCreator()
    }

    class InquiryMessageDisplayCreator : Parcelable.Creator<InquiryMessageDisplay> {
        /**
         * Reads in the same order writeToParcel writes. For example, a message with isBraze = true
         * ends with the ints 1 and 1, so hasValue is 1 and the next int gives true.
         */
        override fun createFromParcel(parcel: Parcel): InquiryMessageDisplay {
            val messageId = parcel.readInt()
            val language = parcel.readString()
            val category = parcel.readString()
            val service = parcel.readString()
            val createDate = parcel.readString()
            val updateDate = parcel.readString()
            val subject = parcel.readString()
            val body = parcel.readString()
            val readFlag = parcel.readInt() != 0
            val clickAction = parcel.readString()
            val deeplinktype = parcel.readString()
            val deeplinkLabel = parcel.readString()
            val deeplink = parcel.readString()
            val imageCategory = parcel.readInt()
            // The isBraze value is only present when its flag is non-zero
            val hasValue = parcel.readInt()
            val isBraze = if (hasValue == 0) null else parcel.readInt() != 0

            // The non-null assertions require every string to have been written as non-null. A
            // null string read from the parcel throws NullPointerException.
            return InquiryMessageDisplay(
                messageId,
                language!!,
                category!!,
                service!!,
                createDate!!,
                updateDate!!,
                subject!!,
                body!!,
                readFlag,
                clickAction!!,
                deeplinktype!!,
                deeplinkLabel!!,
                deeplink!!,
                imageCategory,
                isBraze
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcelable array
         * support.
         */
        override fun newArray(size: Int): Array<InquiryMessageDisplay?> {
            return arrayOfNulls<InquiryMessageDisplay>(size)
        }
    }
}
