/*
 * On a failed playlist section load, it passes null for that objectName so the view deals with the
 * missing section.
 */
package th.co.selrira.features.landing.presentation

class DisplayFoodLandingSectionOnError(
    private val view: MainLandingContractor.View,
    private val objectName: String
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        view.displayLandingPlaylistSection(objectName, null)
    }
}
