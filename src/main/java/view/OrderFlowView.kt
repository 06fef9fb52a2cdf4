/*
 * Declares the screen operations a presenter can call on this view. They cover content, empty,
 * no-network, retry and error states, loading indicators, filter, banner, notices, and list and
 * detail rows built from display models. Call order and what each method shows are left to the
 * implementing views.
 */
package view

import app.consent.model3.CustomerNameDisplay
import app.display3.AuthenticationMobileValidationDisplay
import app.consent4.ConsentValidateDisplay
import app.mvp.BaseView
import app.display3.AuthenticationCustomerRegistrationDisplay
import terms.TermAndConditionDisplay

interface OrderFlowView : BaseView {
    fun hideFilter()
    fun setVisible(isContentVisible: Boolean)

    fun showEmptyState()
    fun hideEmptyState()
    fun showNoNetwork()
    fun showBanner(banner: CustomerNameDisplay)
    fun showFilter(items: AuthenticationCustomerRegistrationDisplay)
    fun setEnabled(isEnabled: Boolean)
    fun showRetry()

    fun showOtaLanding()

    fun dismiss()

    fun setRefreshing(isLoading: Boolean)
    fun showContent()
    fun showNotice(notice: String)
    fun hideNotice()
    fun showOrders(data: List<TermAndConditionDisplay>)
    fun refresh()
    fun hideContent()

    fun showStatus(title: String, isVisible: Boolean, count: Int)

    fun showError()

    fun openPositionTwo()
    fun hideProgress()

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String)

    fun showHint(hint: String)

    fun showSuccess()

    /**
     * code is nullable here, unlike in OrderStatusView.showCode, so implementations must handle
     * null.
     */
    fun showCode(code: String?)

    fun showWarning(warning: String)

    fun showSection(itemList: ConsentValidateDisplay)

    /**
     * updateIndex selects the row to update; the interface sets no base or bounds for it.
     */
    fun updateRow(isCurrent: Boolean, updateIndex: Int, warnList: AuthenticationMobileValidationDisplay)

    fun showDetail(itemDetail: AuthenticationMobileValidationDisplay)

    fun clearList()

    fun addDetail(itemDetail: AuthenticationMobileValidationDisplay)

    fun onSessionSaved()
}
