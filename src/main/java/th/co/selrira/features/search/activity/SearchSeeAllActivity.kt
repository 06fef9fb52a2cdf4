/*
 * Shows the full food results for a search term. createIntent stores the term under
 * SEARCH_KEY_EXTRA. onCreate reads it into searchKey, sets a fixed food section heading, and
 * places a SearchFragment built from that term in the container.
 */
package th.co.selrira.features.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarWithHeadingBinding
import app.di3.activityComponent
import app.search.binding.SearchSeeAllActivityBinding
import app.search.di.SearchComponentImpl
import app.util3.replaceFragment
import searchhotel.SearchFragment
import th.`in`.robinhood.search.R
import th.co.selrira.common.base.BaseActivity

class SearchSeeAllActivity : BaseActivity() {
    private lateinit var binding: SearchSeeAllActivityBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    /**
     * Null until readSearchKey runs, or when the intent has no such extra.
     */
    private var searchKey: String? = null

    override fun inject() {
        SearchComponentImpl.builder().setDependencies(activityComponent(this)).build().injectSearchSeeAllActivity(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchSeeAllActivityBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        // Must come before loadFoodResults, which passes searchKey to the fragment; calling it
        // later would pass null.
        readSearchKey()
        setupToolbar()
        loadFoodResults()
    }

    private fun readSearchKey() {
        searchKey = intent.extras?.getString("SEARCH_KEY_EXTRA")
    }

    private fun setupToolbar() {
        toolBarBinding.headingText.text = getString(R.string.search_title_section_food)
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
    }

    private fun loadFoodResults() {
        replaceFragment(this, SearchFragment.newInstance(searchKey), binding.flContainer.id)
    }

    companion object SearchSeeAllIntents {
        /**
         * Lets Java code call createIntent directly on the activity class without naming the
         * companion object.
         */
        @JvmStatic
        fun createIntent(context: Context, searchKey: String): Intent {
            return Intent(context, SearchSeeAllActivity::class.java).apply {
                putExtra("SEARCH_KEY_EXTRA", searchKey)
            }
        }
    }
}
