/*
 * Non-null display form of the notification settings that can travel in a Parcel. writeToParcel
 * and CREATOR must use the same field order.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable

data class SettingDisplay(

        val pushNotiFlag:String,
        val smsFlag:String,
        val emailFlag:String,
        val updateDate:String?
) :Parcelable{
    override fun toString(): String {
        return "SettingDisplay(pushNotiFlag=$pushNotiFlag, smsFlag=$smsFlag, emailFlag=$emailFlag, updateDate=$updateDate)"
    }

    /**
     * Writes the fields in constructor order: pushNotiFlag, smsFlag, emailFlag, updateDate.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pushNotiFlag)
        out.writeString(smsFlag)
        out.writeString(emailFlag)
        out.writeString(updateDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingDisplay> {
        override fun createFromParcel(parcel: Parcel): SettingDisplay {
            // Reads the fields back in the same order. The first three use !!, so a null in any of
            // them throws NullPointerException, while updateDate may stay null.
            return SettingDisplay(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SettingDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
