/*
 * Holds a title and a body, each nullable and empty by default.
 */
package consent.model

data class ContentData(
        var title: String? = "",
        var body: String? = ""
)
