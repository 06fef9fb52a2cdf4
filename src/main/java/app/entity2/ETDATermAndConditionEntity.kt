/*
 * Holds one terms entry, a path, a version and an effective date. Each is nullable, with
 * constructor defaults of an empty string and 0. Equality and hashing cover all three fields.
 */
package app.entity2

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class ETDATermAndConditionEntity (
    @SerializedName(value = "path")
    val path: String? = "",
    @SerializedName(value = "version")
    val version: Int? = 0,
    @SerializedName(value = "effectiveDate")
    val effectiveDate: String? = ""
): ApiResponse2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ETDATermAndConditionEntity) return false

        if (path != other.path) return false
        if (version != other.version) return false
        if (effectiveDate != other.effectiveDate) return false

        return true
    }

    /**
     * A null field contributes 0. For example, version=1 with a null path and date gives 0, then
     * 31*0+1 = 1, then 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (effectiveDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ETDATermAndConditionEntity(path=$path, version=$version, effectiveDate=$effectiveDate)"
    }
}
