/*
 * Builds share text from a new RatingAgreementDescription by joining its headerTag, body and
 * endTag in that order, with no separator, and hands it to ShareTextView.
 */
package app.rider.feedback

import rating4.RatingAgreementDescription
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter

import javax.inject.Inject

class SharePresenter @Inject constructor(errorDisplayMapper: ErrorMessageMapper) : BasePresenter<ShareTextView>(errorDisplayMapper) {
    override fun disposeController() {
        // no controller
    }
    fun sharePromoText() {
        doInView {
            val data = RatingAgreementDescription()
            showShareText(data.headerTag + data.body + data.endTag)
        }
    }

}
