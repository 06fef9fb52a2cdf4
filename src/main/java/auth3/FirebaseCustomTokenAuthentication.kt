/*
 * Holds one mutable token string that callers can replace after construction.
 */
package auth3

data class FirebaseCustomTokenAuthentication(var token: String = "")
