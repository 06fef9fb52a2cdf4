/*
 * Display model for a landing section with a non-null name and object list, value equality, and
 * Parcel support. writeToParcel writes the name, then the list size, then each object. The creator
 * reads them back in that same order, so the two sides must change together.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class MartLandingSectionDisplay(
    val sectionName: String = "",
    val objectList: List<MartLandingListObjectDisplay> = emptyList()
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartLandingSectionDisplay) return false

        if (sectionName != other.sectionName) return false
        if (objectList != other.objectList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionName.hashCode()
        result = 31 * result + objectList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MartLandingSectionDisplay(sectionName=$sectionName, objectList=$objectList)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sectionName)
        // The size goes first so the reader knows how many objects follow; for example, a written
        // size of 2 makes the creator read exactly two objects.
        out.writeInt(objectList.size)
        objectList.forEach { it.writeToParcel(out, flags) }
    }

    class MartLandingSectionDisplayCreator : Parcelable.Creator<MartLandingSectionDisplay> {
        override fun createFromParcel(parcel: Parcel): MartLandingSectionDisplay {
            // The !! holds for parcels written by writeToParcel above, which writes the non-null
            // sectionName.
            val sectionName = parcel.readString()!!
            val objectListSize = parcel.readInt()
            val objectList = ArrayList<MartLandingListObjectDisplay>(objectListSize)
            repeat(objectListSize) {
                // Each object is read by its own creator, which must consume exactly what that
                // object's writeToParcel wrote, or every later object is read from the wrong
                // offset.
                objectList.add(MartLandingListObjectDisplay.CREATOR.createFromParcel(parcel))
            }
            return MartLandingSectionDisplay(sectionName, objectList)
        }

        override fun newArray(size: Int): Array<MartLandingSectionDisplay?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartLandingSectionDisplay> = MartLandingSectionDisplayCreator()
    }
}
