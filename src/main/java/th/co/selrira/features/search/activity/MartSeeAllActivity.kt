/*
 * Shows the full mart results for a search term. The term arrives under SEARCH_KEY_EXTRA, is read
 * into searchKey and passed to a SearchMartFragment in the container. The toolbar shows a fixed
 * mart section title rather than the term. When the activity is destroyed, it logs an analytics
 * event before the base class teardown runs.
 */
package th.co.selrira.features.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsEvent
import app.binding.ToolbarWithHeadingBinding
import app.di3.activityComponent
import app.search.binding.MartSeeAllActivityBinding
import app.search.di.SearchComponentImpl
import app.util3.replaceFragment
import searchhotel.SearchMartFragment
import th.`in`.robinhood.search.R
import th.co.selrira.common.base.BaseActivity

class MartSeeAllActivity : BaseActivity() {
    private lateinit var binding: MartSeeAllActivityBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    /**
     * Null until readSearchKey runs, or when the intent has no such extra.
     */
    private var searchKey: String? = null

    override fun inject() {
        SearchComponentImpl
            .builder()
            .setDependencies(activityComponent(this))
            .build()
            .injectMartSeeAllActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MartSeeAllActivityBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        // Has to be read before loadMartResults, which passes searchKey to the fragment factory;
        // the heading set in setupToolbar does not use it.
        readSearchKey()
        setupToolbar()
        loadMartResults()
    }

    private fun readSearchKey() {
        searchKey = intent.extras?.getString("SEARCH_KEY_EXTRA")
    }

    private fun setupToolbar() {
        toolBarBinding.headingText.text =
            getString(R.string.search_title_section_mart)
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
    }

    private fun loadMartResults() {
        replaceFragment(
            this,
            SearchMartFragment.newInstance(searchKey),
            binding.flContainer.id
        )
    }

    /**
     * Fires the mart back event on every onDestroy of this activity, whatever the cause, and does
     * so before calling super.onDestroy.
     */
    override fun onDestroy() {
        this.sendFirebaseEvent(
            AnalyticsEvent(
                "teldeza_search_result_mart_back"
            )
        )
        super.onDestroy()
    }

    companion object MartSeeAllIntents {
        /**
         * The key written here must match the one that readSearchKey reads.
         */
        fun createIntent(context: Context, searchKey: String): Intent {
            return Intent(context, MartSeeAllActivity::class.java)
                .apply { putExtra("SEARCH_KEY_EXTRA", searchKey) }
        }
    }
}
