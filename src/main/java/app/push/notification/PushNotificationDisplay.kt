/*
 * Holds the fields of a push notification so they can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * Enums are sent as their names, and the Boolean is sent as an int.
 */
package app.push.notification

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule
import app.consent.model2.ConsentScope
import app.consent.model2.DeeplinkType
import app.consent.model2.NotificationType

data class PushNotificationDisplay(
    val id: Int,
    val body: String,
    val title: String,
    val deeplink: String,
    val clickAction: String,
    val category: NotificationType,
    val deeplinkType: DeeplinkType,
    val deeplinkLabel: String,
    val notificationType: ConsentScope,
    val isNotificationSendbird: Boolean,
    val driverId: String,
    val driverName: String,
    val orderId: String
) : EmptyModule(), Parcelable {
    /**
     * Each read must match writeToParcel field for field, or every later value shifts. A null
     * string throws because of !!, and an unknown enum name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        NotificationType.valueOf(parcel.readString()!!),
        DeeplinkType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        ConsentScope.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(body)
            writeString(title)
            writeString(deeplink)
            writeString(clickAction)
            // Enums are written by name, so renaming a constant breaks reading any parcel written
            // earlier.
            writeString(category.name)
            writeString(deeplinkType.name)
            writeString(deeplinkLabel)
            writeString(notificationType.name)
            // The reader treats any nonzero value as true.
            writeInt(if (isNotificationSendbird) 1 else 0)
            writeString(driverId)
            writeString(driverName)
            writeString(orderId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR. Naming the companion CREATOR
     * provides that field.
     */
    companion object CREATOR : Parcelable.Creator<PushNotificationDisplay> {
        override fun createFromParcel(parcel: Parcel): PushNotificationDisplay {
            return PushNotificationDisplay(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
