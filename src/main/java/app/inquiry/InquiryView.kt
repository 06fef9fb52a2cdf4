package app.inquiry

import app.errors.factories.ErrorDisplay
import app.inquiry3.InquiryMessageDisplay
import app.ui.LoadingAndErrorView

/**
 * The inbox list's view, by the names its screen (app.message.MessageListFragment) implements: a loading, empty
 * (showErrorState), error (showDialog) and content state, the list and its paging.
 */
interface InquiryView : LoadingAndErrorView {

    fun setupViews()
    fun showContent()
    fun showErrorState()
    fun showDialog(errorDisplay: ErrorDisplay)
    fun showLoadMore()
    fun hideRefreshIndicator()
    fun loadWithConnectionCheck(loading: Boolean)
    fun setPagingState(page: Int, hasMore: Boolean)
    fun refreshItem(position: Int)
    fun showDeleteSuccess()
    fun showDeleteError()

    /**
     * replaceMessages and setMessages replace the list (setMessages only the backing list), while appendMessages
     * adds to it; clearAdapter empties the shown list, showDisplay removes one message.
     */
    fun clearAdapter()
    fun replaceMessages(list: List<InquiryMessageDisplay>)
    fun appendMessages(list: List<InquiryMessageDisplay>)
    fun setMessages(messageList: List<InquiryMessageDisplay>)
    fun showDisplay(display: InquiryMessageDisplay)

    /**
     * Loading and pull flags default to false, as in MessageView.
     */
    fun getInquiry(page: Int, isFirst: Boolean = false, needsRefresh: Boolean = false)
}
