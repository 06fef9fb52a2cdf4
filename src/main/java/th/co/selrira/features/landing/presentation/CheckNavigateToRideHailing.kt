/*
 * Sends the view to the ride hailing service with the stored action only when isFromRideHailing is
 * true, and otherwise does nothing.
 */
package th.co.selrira.features.landing.presentation

internal class CheckNavigateToRideHailing(private val  isFromRideHailing:Boolean,private val action: String) :Function1<MainLandingContractor.View,Unit> {
    override fun invoke(view: MainLandingContractor.View) {
        if (isFromRideHailing) {
            view.gotoRideHailingService(action)
        }
    }
}
