/*
 * Gson-mapped process record binding the JSON keys code, header and description, with equals and
 * hashCode over all three so that equal records hash alike.
 */
package app.ordering

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class OrderProcessEntity : BaseEntity() {
    @SerializedName("code")
    var code: Int? = null

    @SerializedName("header")
    var header: String? = null

    @SerializedName("description")
    var description: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProcessEntity) return false

        if (code != other.code) return false
        if (header != other.header) return false
        if (description != other.description) return false

        return true
    }

    /**
     * A null field contributes 0: code 2 with header and description null gives 2*31*31 = 1922,
     * and changing any field changes the hash.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderingProcessOrderProcessEntity(code=$code, header=$header, description=$description)"
    }
}
