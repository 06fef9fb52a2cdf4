/*
 * Maps user types to their string codes; ACTIVE uses the code NORMAL.
 */
package app.environment

enum class UserType(val user: String) {
    ACTIVE("NORMAL"),
    GUEST("GUEST")
}
