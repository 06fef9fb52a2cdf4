/*
 * Error path of the menu sync. It sets menuSynced to true, just as the success path in
 * SyncDownloadStates does, then asks the presenter to send the order if ready.
 */
package ads.landing

import app.basket2.BasketOrder
import java.util.concurrent.atomic.AtomicBoolean

class MarkFailedAndTryDispatch(
    private val menuSynced: AtomicBoolean,
    private val presenter: LandingPresenter2,
    private val requestDone: AtomicBoolean,
    private val order: BasketOrder,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        menuSynced.set(true)
        presenter.sendOrderIfReady(menuSynced, requestDone, order)
    }
}
