/*
 * Holds a consent's displayable title and body text.
 */
package consent4

data class Content(
    var title: String = "",
    var body: String = ""
)
