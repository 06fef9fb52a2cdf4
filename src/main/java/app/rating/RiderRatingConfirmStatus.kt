/*
 * Optional code, header and description describing a rider rating confirmation outcome. Each
 * defaults to null, so callers can pass any subset by name, and equality and hashing cover all
 * three.
 */
package app.rating

class RiderRatingConfirmStatus constructor(val code: Int? = null,
                             val header: String? = null,
                             val description: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiderRatingConfirmStatus) return false
        if (code != other.code) return false
        if (header != other.header) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // A null code counts as 0. For example, code 2 with both texts null hashes to 31 * (31 *
        // 2) = 1922.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RiderRatingConfirmStatus(code=$code, header=$header, description=$description)"
    }


}
