/*
 * Holds an optional basket id, which is null when it is omitted.
 */
package app.basket3

data class DriverNote(
    val basketId: String? = null
)
