/*
 * Error handler for the terms-and-conditions request that does nothing with the error.
 */
package th.co.selrira.features.landing.presentation

object MainLandingPresenterGetTermAndConditionError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
