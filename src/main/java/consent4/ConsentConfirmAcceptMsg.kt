/*
 * Holds the result message, a numeric code plus header and description.
 */
package consent4

data class ConsentConfirmAcceptMsg(
    val code: Int = 0,
    val header: String = "",
    val description: String = ""
)
