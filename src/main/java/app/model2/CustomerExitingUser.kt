/*
 * Mutable holder of a user's email, names, image and delete-request flag.
 */
package app.model2

data class CustomerExitingUser(
    var email: String?,
    var isVerifiedEmail: Boolean,
    var firstName: String,
    var lastName: String?,
    var imageUrl: String?,
    var requestDeleteFlag : Boolean?
)
