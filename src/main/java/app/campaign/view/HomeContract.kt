/*
 * Declares the landing calls: loadLanding takes coordinates as strings, while loadPlace takes them
 * as floats together with a reload flag and a language. The other methods switch auth, navigation,
 * loading, progress and refresh state, and onDestroy ends the presenter's work.
 */
package app.campaign.view

/** What the guest landing's presenter (app.landing2.LandingPresenter2) answers to its screen. */
interface HomeContract {
    fun loadLanding(latitude: String, longitude: String)
    fun loadPlace(latitude: Float, longitude: Float, reloadLanding: Boolean, language: String)
    fun setAuthRequired(authRequired: Boolean)
    fun setNavigationEnabled(navigationEnabled: Boolean)
    fun setLoadingEnabled(loadingEnabled: Boolean)
    fun toggleProgress(loading: Boolean)
    fun refresh(refreshing: Boolean)
    fun onDestroy()
}
