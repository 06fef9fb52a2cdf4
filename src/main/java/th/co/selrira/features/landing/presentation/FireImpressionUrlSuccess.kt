/*
 * Completion handler that tells the view the impression URL has been fired.
 */
package th.co.selrira.features.landing.presentation

internal class FireImpressionUrlSuccess(private val view: MainLandingContractor.View,private val url:String) : Function0<Unit> {
    override fun invoke() {
        view.fireImpressionUrlAlready(url)
    }
}
