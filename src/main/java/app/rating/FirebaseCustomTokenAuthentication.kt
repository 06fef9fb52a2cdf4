/*
 * Holds one mutable token string, empty by default, so it can be built without arguments.
 */
package app.rating

data class FirebaseCustomTokenAuthentication(
        var token: String = ""
)
