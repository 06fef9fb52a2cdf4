/*
 * Holds an optional numeric code, header and description, each defaulting to null.
 */
package consent.model

data class ConsentConfirmReject(
    var code: Int? = null,
    var header: String? = null,
    var description: String? = null
)
