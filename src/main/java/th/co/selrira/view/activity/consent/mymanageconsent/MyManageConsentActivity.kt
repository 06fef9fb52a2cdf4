/*
 * Hosts the manage-consent screen. onCreate inflates the layout and binds the toolbar from the
 * same root view. It then sets up the action bar and places a new MyManageConsentFragment into the
 * container view. The up button is routed to back handling, and callers get the launch Intent from
 * the Launcher companion.
 */
package th.co.selrira.view.activity.consent.mymanageconsent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarWithHeadingBinding
import consent6.MyManageConsentFragment
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import app.ui.binding.MyManageConsentBinding
import util.replaceFragment

class MyManageConsentActivity : BaseActivity() {

    private lateinit var binding: MyManageConsentBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding


    /**
     * Makes a new fragment on each call and puts it into binding.container, so it must run only
     * after binding is set in onCreate.
     */
    private fun bindConsentView(){
        val fragment = MyManageConsentFragment.newInstance()
        replaceFragment(this, fragment, binding.container.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyManageConsentBinding.inflate(layoutInflater)
        // The toolbar layout is bound from this activity's own root, so both bindings point into
        // one view tree.
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        // setupActionBar reads toolBarBinding, so it must come after the bind above.
        setupActionBar(toolBarBinding.toolbar)
        bindConsentView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button acts as back and consumes the event. Any other item returns false, so
            // default handling goes on.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> false
        }
    }

    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MyManageConsentActivity::class.java)
        }
    }

    /**
     * Sets the heading from a string resource, shows the back button and uses white for both the
     * status bar and the toolbar background.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        toolBarBinding.headingText.text = getString(R.string.pdpa_my_manage_consent_title_toolbar)
        showBackButton()
        setStatusBarColor(R.color.white)
        setToolbarBackGroundColor(R.color.white, toolBarBinding.toolbar)
    }
}
