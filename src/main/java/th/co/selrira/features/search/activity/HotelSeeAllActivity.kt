/*
 * Shows the full hotel results for a search term. createIntent stores the term under
 * SEARCH_KEY_EXTRA. onCreate reads it into searchKey, shows it as the toolbar heading, and passes
 * it to a SearchHotelFragment placed in the container.
 */
package th.co.selrira.features.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarWithHeadingBinding
import app.di3.activityComponent
import app.search.binding.HotelSeeAllActivityBinding
import app.search.di.SearchComponentImpl
import app.util3.replaceFragment
import searchhotel.SearchHotelFragment
import th.co.selrira.common.base.BaseActivity

class HotelSeeAllActivity : BaseActivity() {
    private lateinit var binding: HotelSeeAllActivityBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    /**
     * Null until readSearchKey runs, and it stays null when the intent has no such extra.
     */
    private var searchKey: String? = null

    override fun inject() {
        SearchComponentImpl.builder().setDependencies(activityComponent(this)).build().injectHotelSeeAllActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HotelSeeAllActivityBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        // Must run before setupToolbar and loadResults, because both read searchKey; calling it
        // later would leave the heading empty and pass null to the fragment.
        readSearchKey()
        setupToolbar()
        loadResults()
    }

    private fun readSearchKey() {
        searchKey = intent.extras?.getString("SEARCH_KEY_EXTRA")
    }

    private fun setupToolbar() {
        toolBarBinding.headingText.text = searchKey
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
    }

    private fun loadResults() {
        replaceFragment(
            this,
            SearchHotelFragment.newInstance(searchKey),
            binding.flContainer.id
        )
    }

    companion object HotelSeeAllIntents {
        /**
         * The term is non-null here, though the receiving side still reads the extra as a nullable
         * String.
         */
        fun createIntent(context: Context, searchKey: String): Intent {
            return Intent(context, HotelSeeAllActivity::class.java)
                .apply { putExtra("SEARCH_KEY_EXTRA", searchKey) }
        }
    }
}
