/*
 * Gson-mapped section from the network layer; its object list is read from the JSON key "object"
 * rather than from a key matching the property name. Both fields stay null when their keys are
 * absent, and equality and hashing cover both fields.
 */
package app.mart

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

class MartLandingSectionEntity : BaseEntity() {
    @SerializedName("sectionName")
    var sectionName: String? = null
    @SerializedName("object")
    var objectList: List<MartLandingSectionObjectListEntity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartLandingSectionEntity) return false

        if (sectionName != other.sectionName) return false
        if (objectList != other.objectList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (objectList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartLandingSectionEntity(sectionName=$sectionName, objectList=$objectList)"
    }


}
