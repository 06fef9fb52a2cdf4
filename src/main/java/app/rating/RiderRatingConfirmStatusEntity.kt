/*
 * Gson-annotated response shape for a rider rating confirmation, with header, code and
 * description. When built from Kotlin without arguments, the defaults give empty strings and code
 * 0 rather than nulls. Equality and hashing cover all three fields.
 */
package app.rating

import com.google.gson.annotations.SerializedName

class RiderRatingConfirmStatusEntity  constructor(@SerializedName("header") val header: String? = "",
                                    @SerializedName("code") val code: Int? = 0,
                                    @SerializedName("description") val description: String? = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiderRatingConfirmStatusEntity) return false
        if (header != other.header) return false
        if (code != other.code) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash order is header, code, description, following this class's own equals. This
        // differs from the code-first order of the status and display types.
        var result = header?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RiderRatingConfirmStatusEntity(header=$header, code=$code, description=$description)"
    }


}
