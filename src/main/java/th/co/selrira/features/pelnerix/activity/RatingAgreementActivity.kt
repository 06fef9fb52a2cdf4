/*
 * Displays agreement HTML in a WebView, with the text supplied through SharePresenter. onCreate
 * inflates the layout, attaches this activity as the presenter's view and then requests the promo
 * text. The presenter replies through showShareText, which loads that string as HTML. The view is
 * attached before the request so the reply has somewhere to go.
 */
package th.co.selrira.features.pelnerix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarWithHeadingBinding
import pelnerix.databinding.ActivityRatingAgreementBinding
import di.activityComponent
import app.rider.feedback.SharePresenter
import app.rider.feedback.ShareTextView
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import javax.inject.Inject
import th.co.selrira.common.base.BaseActivity

class RatingAgreementActivity : BaseActivity(), ShareTextView {

    @Inject
    lateinit var presenter: SharePresenter

    private lateinit var binding: ActivityRatingAgreementBinding
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding

    override fun inject() {
        DaggerRatingAndTippingComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingAgreementBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        presenter.setView(this)
        presenter.sharePromoText()

        setupToolbar()
    }

    private fun setupToolbar() {
        toolbarBinding.headingText.setText("")
        setupActionBar(toolbarBinding.toolbar)
        showBackButton()
    }
    
    /**
     * Loads the presenter's string as UTF-8 HTML data rather than from a URL. JavaScript is
     * switched on first so that it applies to this load.
     */
    override fun showShareText(description: String) {
        binding.agreementWebView.settings.setJavaScriptEnabled(true)
        binding.agreementWebView.loadDataWithBaseURL(
            "",
            description,
            "text/html",
            "UTF-8",
            ""
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, RatingAgreementActivity::class.java)
    }
}
