/*
 * Deferred action that asks the presenter to load the food landing.
 */
package ads.landing

class LoadFoodLanding(
    private val presenter: LandingPresenter2,
) : () -> Unit {
    override fun invoke() {
        presenter.loadFoodLanding()
    }
}
