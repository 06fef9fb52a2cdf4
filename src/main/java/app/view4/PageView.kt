/*
 * Declares the screen contract a presenter drives, extending BaseView with calls to show content,
 * progress, retry, empty and error states, to close, refresh and toggle visibility, and to record
 * consent acceptance.
 */
package app.view4

import app.consent4.ConsentValidateDisplay
import app.display3.PreloadAndResumeCheckDisplay
import app.error2.ErrorDisplay
import app.firebaseauth.FirebaseCustomTokenAuthenticationDisplay
import app.mvp.BaseView
import terms.TermAndConditionDisplay

interface PageView : BaseView {
  fun showItem(view: FirebaseCustomTokenAuthenticationDisplay, s: String)
  fun showTitle(s: String)
  fun showDetails(display: ConsentValidateDisplay)
  fun showSection(display: PreloadAndResumeCheckDisplay)
  fun showCount(size: Int)
  fun showEmptyState()
  fun showRetry()
  fun showMessage(message: String)
  /**
   * The list parameter may be null, so implementers must handle that case themselves.
   */
  fun showList(list: List<TermAndConditionDisplay>?)
  fun showProgress()
  fun hideLoading14()
  fun close()
  fun setVisible(visible: Boolean)
  fun refresh()
  fun setRefreshEnabled(enabled: Boolean)
  /**
   * The error carries both an ErrorDisplay and a separate message string to show.
   */
  fun showError(error: ErrorDisplay, message: String)
  fun dismissDialog()
  fun setConsentAccepted(accepted: Boolean)
}
