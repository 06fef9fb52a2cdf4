package app.inquiry

import android.content.res.Resources
import app.common.enums.LinkType2
import app.errors.factories.ErrorDisplay
import app.inquiry3.InquiryMessageDisplay
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter
import th.`in`.robinhood.R

/**
 * Presenter that opens the deeplink of an inquiry message in the matching view,
 * or shows an error popup when the link cannot be handled.
 */
class DeeplinkPresenter @Inject constructor(
    errorDisplayMapper: ErrorMessageMapper,
    private val resources: Resources

) : BasePresenter<DeeplinkView>(errorDisplayMapper) {

    override fun disposeController() {

    }

    /**
     * An empty deeplink does nothing, not even an error popup.
     */
    fun showDisplay(display: InquiryMessageDisplay) = doInView {
        if (display.deeplink.isNotEmpty()) {
            // The EXTERNAL label is checked before the scheme, so an EXTERNAL link without a
            // scheme still opens externally.
            if (display.deeplinkLabel == LinkType2.EXTERNAL.name) {
                it.openExternalUrl(display.deeplink.addHttpsScheme())
            } else if (display.deeplink.startsWith("http://") || display.deeplink.startsWith(
                    "https://"
                )
            ) {
                // The scheme is already present here, so the link passes through unchanged and
                // http stays http.
                it.openWebUrl(display.deeplink.addHttpsScheme())
            } else if (display.deeplink.startsWith("exampleapp://") || display.deeplink.startsWith("robinhoodth://")) {
                // The app's own schemes (both the manifest's link filter takes) are passed through as is, with no
                // https added.
                it.openDeeplink(display.deeplink)
            } else {
                // Any other non-empty link cannot be opened, so the user gets a popup instead.
                showErrorPopup()
            }
        }
    }

    fun showErrorPopup() = doInView {
        val errorDisplay = ErrorDisplay(
            title = resources.getString(R.string.deeplink_popup_error_title),
            message = resources.getString(R.string.deeplink_popup_error_detail),
            positiveButton = ErrorButton(
                resources.getString(R.string.common_dialog_ok),
                ErrorButton.ButtonAction.JUST_DISMISS
            )
        )
        it.showErrorDialog(errorDisplay)
    }

    private fun String.addHttpsScheme(): String =
        if (!this.startsWith("http://") && !this.startsWith("https://")) "https://$this" else this

    companion object
}
