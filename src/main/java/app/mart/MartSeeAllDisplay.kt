/*
 * Holds three non-null strings, each empty by default, writes them into a Parcel and rebuilds them
 * through the nested creator, so both sides must handle the fields in one fixed order.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class MartSeeAllDisplay(
    val actionUrl: String = "",
    val sectionName: String = "",
    val firebaseTrack: String = "",
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionUrl)
        out.writeString(sectionName)
        out.writeString(firebaseTrack)
    }

    class MartSeeAllDisplayCreator : Parcelable.Creator<MartSeeAllDisplay> {
        override fun createFromParcel(parcel: Parcel): MartSeeAllDisplay {
            // These reads must follow the write order in writeToParcel, or values land in the
            // wrong fields.
            val actionUrl = parcel.readString()
            val sectionName = parcel.readString()
            val firebaseTrack = parcel.readString()
            return MartSeeAllDisplay(
                actionUrl = actionUrl,
                sectionName = sectionName,
                firebaseTrack = firebaseTrack,
            )
        }

        /**
         * Each slot starts null for the caller to fill.
         */
        override fun newArray(size: Int): Array<MartSeeAllDisplay?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MartSeeAllDisplay> = MartSeeAllDisplayCreator()
    }
}
