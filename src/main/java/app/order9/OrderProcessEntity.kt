/*
 * Holds the code, header and description under the JSON keys named in the SerializedName
 * annotations, which Gson applies to the backing fields. Instances are compared and hashed by
 * those three values in the same way as the display class in this package.
 */
package app.order9

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class OrderProcessEntity(
    @field:SerializedName("code")
    val code: Int? = null,

    @field:SerializedName("header")
    val header: String? = null,

    @field:SerializedName("description")
    val description: String? = null
) : BaseEntity() {

    /**
     * All three fields are compared null-aware, so two entities holding the same values are equal
     * even when they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProcessEntity) return false

        if (code != other.code) return false
        if (header != other.header) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so code 0 with both strings null hashes to 0, the same as an entity
        // with every field null.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderProcessEntity(code=$code, header=$header, description=$description)"
    }
}
