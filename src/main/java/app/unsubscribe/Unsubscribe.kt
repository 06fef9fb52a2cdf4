/*
 * Holds a possibly null registration token used for unsubscribing.
 */
package app.unsubscribe

data class Unsubscribe(
        val registrationToken: String?
)
