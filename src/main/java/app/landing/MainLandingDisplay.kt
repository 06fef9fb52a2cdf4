/*
 * Carries the display form of the landing screen, customText plus the sections to show, between
 * Android components as a Parcelable. equals and hashCode compare both fields by value.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because
 * each element read depends on the reads before it.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is customText, then the item count, then each LandingSectionDisplay in list order;
 * createFromParcel must read in that same order.
 */
class MainLandingDisplay (
    val customText: String,
    val sectionList: List<LandingSectionDisplay>
): Parcelable{
    /**
     * Returns 0 because none of the written values are file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainLandingDisplay) return false

        if (customText != other.customText) return false
        if (sectionList != other.sectionList) return false

        return true
    }
    override fun hashCode(): Int = customText.hashCode() * 31 + sectionList.hashCode()
    override fun toString(): String = "MainLandingDisplay(customText=$customText, sectionList=$sectionList)"
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customText)
        parcel.writeInt(sectionList.size)
        sectionList.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<MainLandingDisplay> {
        override fun createFromParcel(parcel: Parcel): MainLandingDisplay {
            // The non-null assertion is safe only because writeToParcel always writes a non-null
            // customText at this position.
            val customText = parcel.readString()!!
            // The count read here decides how many sections are created, and each createFromParcel
            // call consumes exactly one section's data before the next one starts.
            val sectionList = List(parcel.readInt()) {
                LandingSectionDisplay.CREATOR.createFromParcel(parcel)
            }
            return MainLandingDisplay(customText, sectionList)
        }

        override fun newArray(size: Int): Array<MainLandingDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
