package app.basket.ui

import app.basket2.BasketOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * On error, sets the landing-ready flag anyway and lets the presenter continue.
 */
class RetryLambda(
    private val landingReady: AtomicBoolean,
    private val presenter: LandingPresenter,
    private val basketReady: AtomicBoolean,
    private val basket: BasketOrder
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // A failed landing load still marks landing ready, so the presenter is asked to proceed
        // just as after success.
        landingReady.set(true)
        presenter.tryRenderMenu(landingReady, basketReady, basket)
    }
}
