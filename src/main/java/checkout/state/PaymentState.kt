/*
 * Closed set of payment states, three of which carry data.
 */
package checkout.state

import app.rating.FirebaseCustomTokenAuthenticationDisplay

sealed class PaymentState {
    object Idle : PaymentState()
    /**
     * Only Idle is a single object. Every other state is a new instance compared by identity, so
     * matching works by type with is.
     */
    class Processing : PaymentState()
    class Selected(val paymentTypeName: String) : PaymentState()
    class Success(val data: FirebaseCustomTokenAuthenticationDisplay) : PaymentState()
    class Error(val msg: String) : PaymentState()
    class Canceled : PaymentState()
    class Verified : PaymentState()
    class Completed : PaymentState()
}
