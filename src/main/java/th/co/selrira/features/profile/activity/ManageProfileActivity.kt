/*
 * Hosts profile editing. The activity sets up a toolbar with the screen title and a back button,
 * then places an edit profile fragment in its container. Other screens open it through the intent
 * from createIntent.
 */
package th.co.selrira.features.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarWithHeadingBinding
import injection.activityComponent
import app.inject.profile.EditProfileFragment
import extensions.replaceFragment
import modules.DaggerProfileComponent
import profile.bindings.ManageProfileBinding
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.profile.R

class ManageProfileActivity : BaseActivity() {

    /**
     * Both bindings are set in onCreate before use; the toolbar binding is bound from the same
     * root view.
     */
    private lateinit var binding: ManageProfileBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding

    private fun setupToolbar() {
        toolBarBinding.headingText.text = getString(R.string.manage_profile_toolbar)
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
    }

    private fun showProfileFragment() {
        // Replaces whatever fragment sits in flContainer with a fresh instance.
        replaceFragment(EditProfileFragment.newInstance(), binding.flContainer.id)
    }

    override fun inject() {
        DaggerProfileComponent
            .builder()
            .setDependencies(activityComponent())
            .build()
            .injectManageProfileActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageProfileBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)

        this.setupToolbar()
        // Runs on every onCreate, including recreation with saved state, so a new fragment is
        // placed each time.
        this.showProfileFragment()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ManageProfileActivity::class.java)
    }
}
