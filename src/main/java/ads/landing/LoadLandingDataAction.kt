/*
 * Deferred action that refreshes landing data through the presenter when invoked.
 */
package ads.landing

class LoadLandingDataAction(
    private val presenter: LandingPresenter2,
) : () -> Unit {
    override fun invoke() {
        presenter.refreshLanding()
    }
}
