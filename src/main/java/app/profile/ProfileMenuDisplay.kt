/*
 * Parcelable row model for one profile menu entry, fixed after construction except for its active
 * flag. It is written to and read from a Parcel in one fixed order, with the type stored by enum
 * name and booleans stored as ints. Equality, hashing and toString each cover every field.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import app.common.enums.ProfileMenuItem
import app.model.BaseModel
import res.ids.ColorRes

class ProfileMenuDisplay(
    val type: ProfileMenuItem,
    val title: String = "",
    val icon: Int = 0,
    val imgProfile: String = "",
    val isVisibleArrowRight: Boolean = false,
    val textColor: Int = ColorRes.defaultTextColor,
    var isActive: Boolean = true,
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<ProfileMenuDisplay> {
        /**
         * Reads fields in the same order writeToParcel writes them. Any change to either order
         * must be copied to the other, or later fields shift into the wrong slots.
         */
        override fun createFromParcel(parcel: Parcel): ProfileMenuDisplay {
            return ProfileMenuDisplay(
                type = ProfileMenuItem.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                icon = parcel.readInt(),
                imgProfile = parcel.readString()!!,
                isVisibleArrowRight = parcel.readInt() != 0,
                textColor = parcel.readInt(),
                isActive = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ProfileMenuDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMenuDisplay) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (imgProfile != other.imgProfile) return false
        if (isVisibleArrowRight != other.isVisibleArrowRight) return false
        if (textColor != other.textColor) return false
        // isActive is mutable but takes part in equality and hashCode, so toggling it changes the
        // result of both.
        return isActive == other.isActive
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        // The icon resource id is added as its raw int value.
        result = 31 * result + icon
        result = 31 * result + imgProfile.hashCode()
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isVisibleArrowRight) 1 else 0)
        // An Int's hashCode is its own value, so this is the same as adding textColor directly.
        result = 31 * result + textColor.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProfileMenuDisplay(type=$type, title=$title, icon=$icon, imgProfile=$imgProfile, isVisibleArrowRight=$isVisibleArrowRight, textColor=$textColor, active=$isActive)"
    }

    /**
     * The flag argument is unused; only field values are written, the type as its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeInt(icon)
        parcel.writeString(imgProfile)
        parcel.writeInt(if (isVisibleArrowRight) 1 else 0)
        parcel.writeInt(textColor)
        parcel.writeInt(if (isActive) 1 else 0)
    }
}
