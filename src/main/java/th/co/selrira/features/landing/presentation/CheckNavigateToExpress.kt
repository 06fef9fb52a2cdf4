/*
 * Sends the view to the express service with the stored action only when isFromExpress is true,
 * and otherwise does nothing.
 */
package th.co.selrira.features.landing.presentation

internal class CheckNavigateToExpress(private val  isFromExpress:Boolean,private val action: String) :Function1<MainLandingContractor.View,Unit> {
    override fun invoke(view: MainLandingContractor.View) {
        if (isFromExpress) {
            view.gotoExpressService(action)
        }
    }
}
