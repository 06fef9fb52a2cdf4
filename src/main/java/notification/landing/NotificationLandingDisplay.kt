/*
 * Carries the three notification flags to Android screens as a Parcelable, storing each flag as an
 * int and rebuilding them through CREATOR.
 */
package notification.landing

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class NotificationLandingDisplay(var orderFlag: Boolean = false, var messageFlag : Boolean = false, var hmFlag : Boolean = false): BaseModel() {

    /**
     * Each flag becomes 1 when true and 0 when false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        var orderFlagInt = 0
        var messageFlagInt = 0
        var hmFlagInt = 0
        if (orderFlag)
            orderFlagInt = 1
        if (messageFlag)
            messageFlagInt = 1
        if (hmFlag)
            hmFlagInt = 1

        // This write order must match the read order in createFromParcel, or the flags would come
        // back swapped.
        out.writeInt(orderFlagInt)
        out.writeInt(messageFlagInt)
        out.writeInt(hmFlagInt)
    }

    companion object {
        /**
         * Android looks up this static field by name to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<NotificationLandingDisplay> = NotificationLandingDisplayCreator()
    }

    class NotificationLandingDisplayCreator: Parcelable.Creator<NotificationLandingDisplay> {
        override fun createFromParcel(parcel: Parcel): NotificationLandingDisplay {
            // Arguments are read left to right, so order, message, then hm; any nonzero int reads
            // as true.
            return NotificationLandingDisplay(parcel.readInt() != 0,parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NotificationLandingDisplay?> {
            return arrayOfNulls<NotificationLandingDisplay?>(size)
        }

    }
}
