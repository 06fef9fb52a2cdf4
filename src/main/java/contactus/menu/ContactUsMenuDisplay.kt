/*
 * Holds one contact-us menu entry (a channel, a title, a subtitle, a destination string and an
 * icon int) as a Parcelable. writeToParcel and the nested creator must stay in step. The creator
 * reads back the same five values in the same order, so adding or reordering a field means
 * changing both.
 */
package contactus.menu

import android.os.Parcel
import android.os.Parcelable
import app.common.enums.ContactChannel
import model.BaseModel

data class ContactUsMenuDisplay(
        val type: ContactChannel,
        val title: String,
        val subTitle: String,
        val destination: String,
        val icon: Int
) : BaseModel() {

    /**
     * The channel is written by its enum constant name, not its ordinal. Reordering ContactChannel
     * constants therefore leaves parcelled values readable, but renaming a constant does not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(type.name)
        writeString(title)
        writeString(subTitle)
        writeString(destination)
        writeInt(icon)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContactUsMenuDisplay> = ContactUsMenuDisplayCreator()
    }

    class ContactUsMenuDisplayCreator : Parcelable.Creator<ContactUsMenuDisplay> {
        override fun createFromParcel(parcel: Parcel): ContactUsMenuDisplay = parcel.run {
            // valueOf throws IllegalArgumentException if the parcelled name no longer matches a
            // ContactChannel constant.
            ContactUsMenuDisplay(
                    type = ContactChannel.valueOf(readString()),
                    title = readString(),
                    subTitle = readString(),
                    destination = readString(),
                    icon = readInt()
            )
        }

        override fun newArray(size: Int): Array<ContactUsMenuDisplay?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsMenuDisplay) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (destination != other.destination) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }
}
