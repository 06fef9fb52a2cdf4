/*
 * Wraps one read-only birthDate string that defaults to empty.
 */
package consent.model

data class CustomerDob(
        val birthDate: String = ""
)
