/*
 * Stateless action that opens the search service screen on the given view.
 */
package th.co.selrira.features.landing.presentation

internal object ClickSearch : Function1<MainLandingContractor.View,Unit> {
    override fun invoke(view:MainLandingContractor.View) {
        view.gotoSearchService()
    }
}
