/*
 * Plain value that holds an optional code, header and description, used as the order-process part
 * of MartOrderProcess. equals and hashCode cover all three fields by value, and a null field
 * contributes 0 to the hash.
 */
package app.order9

class OrderProcess(val code: Int? = null, val header: String? = null, val description: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProcess) return false

        if (code != other.code) return false
        if (header != other.header) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderProcess(code=$code, header=$header, description=$description)"
    }
}
