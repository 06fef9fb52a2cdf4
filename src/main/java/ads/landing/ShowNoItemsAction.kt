/*
 * Only resets the presenter's delivery point; MatchDeliveryPointAction runs it when no saved
 * address matches.
 */
package ads.landing

class ShowNoItemsAction(private val presenter: LandingPresenter2) {
    fun run() {
        presenter.resetDeliveryPoint()
    }
}
