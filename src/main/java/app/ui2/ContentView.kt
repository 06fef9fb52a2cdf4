/*
 * Declares the rendering operations a BaseView implementation must provide. Each takes ready
 * display models or flags and returns nothing.
 */
package app.ui2

import app.consent.display.ConsentInfoDisplay
import app.consent4.ConsentDataDisplay
import app.consent4.ConsentListDisplay
import app.mvp.BaseView

interface ContentView : BaseView {
    fun setRefreshEnabled(enable: Boolean)
    fun showItems(items: ArrayList<ConsentInfoDisplay>)
    fun showPaymentDetails(consentList: ConsentListDisplay, consentData: ConsentDataDisplay, isPoliciesDialogEnabled: Boolean, isDebugModeEnabled: Boolean)
    fun showBackButton()
    /**
     * needFinish asks the view to end the screen along with the message.
     */
    fun showMessage(messageText: String, needFinish: Boolean)
    fun showEmpty()
    fun hideProgress()
    fun close()
}
