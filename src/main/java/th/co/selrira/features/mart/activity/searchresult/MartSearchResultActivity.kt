/*
 * Shows a toolbar with the mart search title and a MartSearchFragment built from the search key
 * and register flag in the intent. createIntent and initSearchFragment share the arg_search_key
 * and arg_from_register keys. Missing values fall back to an empty key and false. Both the system
 * back action and the toolbar home button go through onBackPressed. Each exit therefore logs one
 * analytics event before the screen closes.
 */
package th.co.selrira.features.mart.activity.searchresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import analytics.AnalyticsEvent
import app.binding.ToolbarWithHeadingBinding
import commondi.activityComponent
import extensions.replaceFragment
import app.mart.binding.ActivityMartSearchResultBinding
import app.providers.core.MartComponentImpl
import injection.MartSearchFragment
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.mart.R

class MartSearchResultActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, searchKey: String = "", fromRegister: Boolean = false): Intent {
            return Intent(context, MartSearchResultActivity::class.java)
                    .apply {
                        putExtra("arg_search_key", searchKey)
                        putExtra("arg_from_register", fromRegister)
                    }
        }
    }

	private lateinit var binding: ActivityMartSearchResultBinding
	private lateinit var toolBarBinding: ToolbarWithHeadingBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityMartSearchResultBinding.inflate(layoutInflater)
		// Binds the toolbar from the activity's own root, so the activity layout must include the
		// toolbar views.
		toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
		setContentView(binding.root)
		setupToolbar()
		initSearchFragment()
    }

    override fun onBackPressed() {
        sendFirebaseEvent(AnalyticsEvent("mart_landing_search_merchant_back"))
        super.onBackPressed()
    }

	override fun inject() {
		MartComponentImpl.builder()
			.activityComponent(activityComponent())
			.build()
			.injectMartSearchResult(this)
	}

	private fun setupToolbar() {
	    toolBarBinding.headingText.setText(getString(R.string.mart_search_toolbar_title))
		setupActionBar(toolBarBinding.toolbar)
		showBackButton()
	}

	private fun initSearchFragment() {
        val searchKey = intent?.extras?.getString("arg_search_key").orEmpty()
        // A missing extras bundle yields false, and so does a missing key, since getBoolean
        // defaults to false.
        val fromRegister = intent?.extras?.getBoolean("arg_from_register") ?: false
		replaceFragment(MartSearchFragment.newInstance(searchKey,fromRegister), binding.flContainer.id)
	}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
