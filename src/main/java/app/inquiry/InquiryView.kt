package app.inquiry

import app.errors.factories.ErrorDisplay
import app.inquiry3.InquiryMessageDisplay
import app.ui.LoadingAndErrorView

/**
 * Lists a loading, empty, error and refreshing state, each with a show and hide call.
 */
interface InquiryView : LoadingAndErrorView {

    fun hideLoading()
    fun setItemSelected(pos: Int, state: Boolean)
    fun removeItem(index: Int)
    fun showEmpty()
    fun hideEmpty()
    fun showDialog(error: ErrorDisplay)
    fun showError()
    fun hideError()
    fun showMessages(messages: List<InquiryMessageDisplay>)

    /**
     * clearMessages and showMessages replace the list, while appendMessages adds to it.
     */
    fun clearMessages()
    fun showRefreshing()
    fun setRefreshing(isLoading: Boolean)
    fun showDisplay(item: InquiryMessageDisplay)
    fun appendMessages(messages: List<InquiryMessageDisplay>)
    fun hideRefreshing()
    /**
     * Loading and pull flags default to false, as in MessageView.
     */
    fun getInquiry(page: Int, showLoading: Boolean = false, fromPull: Boolean = false)
    fun showFilteredMessages(result: List<InquiryMessageDisplay>)
}
