/*
 * Ends the loading state, then shows the loaded playlist info.
 */
package th.co.selrira.features.landing.presentation

import app.landing.PlaylistInfo

class DisplayPlaylistInfoOnSuccess(private val view: MainLandingContractor.View) :
    (PlaylistInfo) -> Unit {
    override fun invoke(model: PlaylistInfo) {
        view.hideLoading()
        view.displayPlaylistInfo(model)
    }
}
