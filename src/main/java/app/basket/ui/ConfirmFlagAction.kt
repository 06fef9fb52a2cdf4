/*
 * On a failure, sets the error flag before calling tryRenderMenu, so that call already sees it set
 * alongside the other flag.
 */
package app.basket.ui

import app.basket2.BasketOrder
import java.util.concurrent.atomic.AtomicBoolean

class ConfirmFlagAction(
    private val errorFlag: AtomicBoolean,
    private val presenter: LandingPresenter,
    private val otherFlag: AtomicBoolean,
    private val basketOrder: BasketOrder
) {
    fun accept(it: Throwable) {
        errorFlag.set(true)
        presenter.tryRenderMenu(otherFlag, errorFlag, basketOrder)
    }
}
