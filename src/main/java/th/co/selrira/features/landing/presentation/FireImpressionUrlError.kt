/*
 * Error handler for an impression URL call that still marks the URL as fired on the view, just as
 * the success handler does.
 */
package th.co.selrira.features.landing.presentation

internal class FireImpressionUrlError(private val view: MainLandingContractor.View,private val url:String) : Function1<Throwable,Unit> {
    override fun invoke(throwable: Throwable) {
        view.fireImpressionUrlAlready(url)
    }
}
