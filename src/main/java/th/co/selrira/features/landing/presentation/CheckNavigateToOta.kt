/*
 * Sends the view to the OTA service with the stored method name only when isFromOta is true, and
 * otherwise does nothing.
 */
package th.co.selrira.features.landing.presentation

internal class CheckNavigateToOta(private val  isFromOta:Boolean,private val methodName:String) :Function1<MainLandingContractor.View,Unit> {
    override fun invoke(view: MainLandingContractor.View) {
        if (isFromOta) {
            view.gotoOtaService(methodName)
        }
    }
}
