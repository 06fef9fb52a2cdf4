/*
 * Domain-level landing section that holds a nullable name and a nullable object list, with value
 * equality, hashing and toString over both fields.
 */
package app.mart

import app.entity3.BaseEntity

class MartLandingSection(
    val sectionName: String?,
    val objectList: List<MartLandingSectionObjectList>?
) : BaseEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartLandingSection) return false

        if (sectionName != other.sectionName) return false
        if (objectList != other.objectList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and the name's hash is multiplied by 31 before the list's hash
        // is added, so equal sections give equal hashes.
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (objectList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartLandingSection(sectionName=$sectionName, objectList=$objectList)"
    }
}
