package app.unsubscribe

/**
 * The token is nullable, so users of the mapped model must handle null.
 */
data class UnsubscribeEntity(@ee.c_2("registrationToken") val registrationToken: String?)
