/*
 * Wraps one mutable, nullable search key string as a data class.
 */
package landing2

data class SearchKey(
    var searchKey: String? = ""
)
