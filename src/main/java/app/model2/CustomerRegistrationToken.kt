/*
 * Holds one nullable registration token that is null by default.
 */
package app.model2

data class CustomerRegistrationToken  (var registrationToken : String? = null)
