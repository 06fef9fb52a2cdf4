/*
 * Holds one profile image URL, mutable and null until it is set.
 */
package app.account2

data class CustomerProfileImage(
    var imageUrl: String? = null
)
