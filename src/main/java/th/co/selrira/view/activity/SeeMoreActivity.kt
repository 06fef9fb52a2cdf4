/*
 * Shows a content fragment under a white toolbar whose title comes from the launching intent.
 * createIntent packs the title, a nullable tracking-event name and a display object into extras.
 * onCreate inflates the layout and sets up the toolbar from the title extra. loadContent then
 * turns the remaining extras into a ContentSeeMoreFragment and places it in the container.
 */
package th.co.selrira.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.content.seemore.ContentSeeMoreDisplay
import app.fragments.ContentSeeMoreFragment
import app.ui.binding.SeeMoreBinding
import app.ui.binding.ToolbarNormalTitleBinding
import app.util3.replaceFragment
import th.`in`.robinhood.R

class SeeMoreActivity : BaseActivity() {

    private lateinit var binding: SeeMoreBinding
    private lateinit var toolBarBinding :ToolbarNormalTitleBinding

    companion object {
        private const val TOOLBAR_TITLE_NAME = "TOOLBAR_TITLE_NAME"
        private const val CONTENT_SEE_MORE_DISPLAY = "CONTENT_SEE_MORE_DISPLAY_EXTRA"
        private const val FIREBASE_TRACK_BACK_EVENT = "FIREBASE_TRACK_BACK_EVENT_EXTRA"

        @JvmStatic
        fun createIntent(
            context: Context,
            toolbarTitleName: String,
            contentSeeMoreDisplay: ContentSeeMoreDisplay,
            firebaseTrackBackEvent: String?): Intent {
            val intent = Intent(context, SeeMoreActivity::class.java)
            intent.putExtra(TOOLBAR_TITLE_NAME, toolbarTitleName)
            intent.putExtra(FIREBASE_TRACK_BACK_EVENT, firebaseTrackBackEvent)
            intent.putExtra(CONTENT_SEE_MORE_DISPLAY, contentSeeMoreDisplay)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeeMoreBinding.inflate(layoutInflater)
        // The toolbar binding reuses the same root. Both bindings must be assigned before
        // setupActionBar runs, because its override reads toolBarBinding.
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        setContentView(binding.root)
        setupActionBar(toolBarBinding.toolbar)
        loadContent()
    }

    /**
     * Only the home arrow is handled, as a back press. Any other item returns false without
     * calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        // With no extras, the title keeps whatever the layout set.
        intent.extras?.let {
            toolBarBinding.normalTitle.text = it.getString(TOOLBAR_TITLE_NAME)
        }
        showBackButton()
        setStatusBarColor(R.color.white)
        setToolbarBackGroundColor(R.color.white, toolBarBinding.toolbar)
    }

    private fun loadContent() {
        // With no extras, no fragment is added. A missing display parcelable or event name is
        // passed on as null.
        intent.extras?.run {
            val contentFragment = ContentSeeMoreFragment.newInstance(
                getParcelable(CONTENT_SEE_MORE_DISPLAY),
                getString(FIREBASE_TRACK_BACK_EVENT))
            replaceFragment(
                this@SeeMoreActivity,
                contentFragment,
                binding.seeMoreContainer.id
            )
        }
    }
}
