/*
 * Hands a loaded playlist section to the view under the objectName given at construction. The
 * error handler uses the same key with null.
 */
package th.co.selrira.features.landing.presentation

import app.landing.MainLandingPlaylistSection

class DisplayFoodLandingSectionOnSuccess(
    private val view: MainLandingContractor.View,
    private val objectName: String
) : (MainLandingPlaylistSection) -> Unit {
    override fun invoke(it: MainLandingPlaylistSection) {
        view.displayLandingPlaylistSection(objectName, it)
    }
}
