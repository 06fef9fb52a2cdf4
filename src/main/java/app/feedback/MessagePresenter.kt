/*
 * Maps a result string posted to the presenter onto the attached payment status view. The success
 * string closes the view. Each listed failure string is shown as a message. Any other string is
 * ignored.
 */
package app.feedback

import app.mvp.BasePresenter
import app.payment.view.PaymentStatusView
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class MessagePresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<PaymentStatusView>(errorDisplayMapper) {
    companion object {
        private const val RESULT_SUCCESS = "robinhood-success"
        private const val RESULT_FAIL_3006 = "robinhood-fail-3006"
        private const val RESULT_FAIL_3007 = "robinhood-fail-3007"
        private const val RESULT_FAIL_3008 = "robinhood-fail-3008"
        private const val RESULT_FAIL_3009 = "robinhood-fail-3009"
        private const val RESULT_FAIL_3010 = "robinhood-fail-3010"
        private const val RESULT_FAIL_1899 = "robinhood-fail-1899"
        private const val RESULT_FAIL_1999 = "robinhood-fail-1999"
    }
    fun postMessage(message: String) {
        withView {
            // Matching is exact and case-sensitive; a string in no branch falls through the when
            // and does nothing.
            when(message){
                RESULT_SUCCESS -> {
                    it.close()
                }
                RESULT_FAIL_1899,
                RESULT_FAIL_1999,
                RESULT_FAIL_3006,
                RESULT_FAIL_3007,
                RESULT_FAIL_3008,
                RESULT_FAIL_3009,
                RESULT_FAIL_3010 -> {
                    // The raw result string itself, not a translated text, is passed to
                    // showMessage.
                    it.showMessage(message)
                }
            }
        }
    }
}
