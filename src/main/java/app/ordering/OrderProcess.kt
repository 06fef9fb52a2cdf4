/*
 * Holds a nullable numeric code plus header and description text, all mutable, defaulting to zero
 * or empty.
 */
package app.ordering

data class OrderProcess(
        var code: Int? = 0,
        var header: String? = "",
        var description: String? = ""
) {
    override fun toString(): String {
        return "OrderingProcessOrderProcess(code=$code, header=$header, description=$description)"
    }
}
