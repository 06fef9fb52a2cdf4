/*
 * Shows the terms and conditions as HTML in a WebView under a grey toolbar with a back button.
 * onCreate inflates the layout, attaches itself to the injected presenter and asks it for customer
 * content in the stored app language, then logs a landing analytics event. As the ResultCallback,
 * onResultDetail forwards a language and path to the presenter's static-page load, and onResult
 * renders a finished HTML string. The presenter is attached in onCreate and detached in onDestroy,
 * so callbacks are expected only between those two calls.
 */
package th.co.selrira.view.activity.termsandcondition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.callback.ResultCallback
import app.ui.binding.TermsAndConditionBinding
import app.ui.binding.ToolbarNormalTitleBinding
import javax.inject.Inject
import app.common.prefs.AppPreferences
import content.presenter.StaticContentPresenter
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import app.ui.model.ToolbarType

class TermsAndConditionActivity : BaseActivity(), ResultCallback {

  @Inject
  lateinit var presenter: StaticContentPresenter

  @Inject
  lateinit var sharedPreferences: AppPreferences

  private lateinit var binding: TermsAndConditionBinding
  private lateinit var toolBarBinding: ToolbarNormalTitleBinding

  /**
   * Sends a single event with three parameters: the user id from the inherited encrypted
   * preferences helper, a fixed content group, and the localized screen name.
   */
  private fun trackLandingView() {
    val key = AnalyticsEvent("superapp_tnc_landing_view")
    val param1 = AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId())
    val param2 = AnalyticsKeyValueParam("content_group", "SuperApp")
    val param3 = AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_tnc_screen))
    sendFirebaseEventAndParam(key, param1, param2, param3)
  }

  override fun onResult(description: String) {
    // JavaScript is switched on before the content loads so that scripts inside the HTML can run.
    binding.termsWebView.settings.javaScriptEnabled = true
    // The HTML arrives as a string and is loaded with an empty base URL, UTF-8 encoding and an
    // empty history URL.
    binding.termsWebView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "")
  }

  override fun onResultDetail(appLanguage: String, path: String) {
    presenter.loadStaticPage(appLanguage, path)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = TermsAndConditionBinding.inflate(layoutInflater)
    // Binds to toolbar views inside the already inflated root instead of inflating a separate
    // toolbar.
    toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
    setContentView(binding.root)
    // Must run after toolBarBinding is assigned, because the override writes the title into it.
    setupActionBar(toolBarBinding.toolbar)
    // The view is attached before the load request, so the presenter has a target when it reports
    // back.
    presenter.attachView(this)
    presenter.loadCustomerContent(sharedPreferences.appLanguage)
    trackLandingView()
  }

  override fun onDestroy() {
    // Detaches before the base teardown so the presenter keeps no reference to the destroyed
    // activity.
    presenter.detachView()
    super.onDestroy()
  }

  override fun setupActionBar(toolbar: Toolbar?) {
    setToolbarType(ToolbarType.TOOLBAR)
    toolBarBinding.normalTitle.text = this.getString(R.string.terms_and_condition_title)
    super.setupActionBar(toolbar)
    showBackButton()
    setStatusBarColor(R.color.fake_gray)
    setToolbarBackGroundColor(R.color.fake_gray, toolbar)
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context): Intent {
      return Intent(context, TermsAndConditionActivity::class.java)
    }
  }
}
