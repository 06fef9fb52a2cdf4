/*
 * Hosts the settings screen. onCreate inflates the layout, sets up the toolbar with a back button
 * and title, and places SettingFragment in the container. It then reads a language-changed flag
 * from the intent, which createIntent sets. When the flag is true, a success snackbar shows and
 * back opens the landing screen on its profile tab. recreate restarts with the flag set, so a
 * rebuild after a language change takes that path.
 */
package th.co.selrira.features.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.linecorp.lich.component.a
import app.ui.binding.ToolbarNormalTitleBinding
import di.activityComponent
import navigation2.NavDestination
import settingbinding.SettingBinding
import app.di.setting.SettingComponent
import app.setting.language.SettingFragment
import th.co.selrira.common.base.BaseActivity
import th.co.selrira.contractor.landing.LandingFacade
import util.booleanOrFalse
import util.ifTrueGet
import util.replaceFragment

class SettingActivity : BaseActivity() {

    private lateinit var binding: SettingBinding
    private lateinit var toolBarBinding: ToolbarNormalTitleBinding

    private var isChangeLanguage = false

    private val landingFacadeLazy = a(LandingFacade)
    private val landingFacade
        get() = landingFacadeLazy.value

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            isChangeLanguage: Boolean = false
        ): Intent {
            val intent = Intent(context, SettingActivity::class.java)
            // The key must match the one read back in onCreate, or the flag always reads as false.
            intent.putExtra("IS_CHANGE_LANGUAGE_EXTRA", isChangeLanguage)
            return intent
        }
    }

    override fun onBackPressed() {
        // The elvis falls back to super.onBackPressed() whenever ifTrueGet yields null.
        isChangeLanguage.ifTrueGet {
            navigateToLanding()
        } ?: super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        // The toolbar's up arrow goes through onBackPressed, so it follows the same landing rule
        // as the system back key; any other item reports unhandled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            handled = true
        }
        return handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        // Bound before setupActionBar runs, because the overridden setupActionBar writes the title
        // into toolBarBinding and reading the unset lateinit would throw.
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        setContentView(binding.root)
        setupActionBar(toolBarBinding.toolbar)
        initFragmentContainer()
        // Must be read before showLanguageChangeSuccess, which checks this flag.
        isChangeLanguage = booleanOrFalse(intent.extras?.getBoolean("IS_CHANGE_LANGUAGE_EXTRA", false))
        showLanguageChangeSuccess()
    }

    override fun inject() {
        SettingComponent.builder()
            .setDependencies(activityComponent())
            .build()
            .injectSettingActivity(this)
    }

    override fun recreate() {
        // Restart with the language-changed flag set instead of a plain recreate
        val intent = createIntent(this, true)
        startActivity(intent)
        // Passing 0 for both animations makes the swap from the old instance to the new one show
        // no transition.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        showBackButton()
        toolBarBinding.normalTitle.text =
            getString(th.`in`.robinhood.setting.R.string.setting_title)
    }

    private fun navigateToLanding() {
        startActivity(landingFacade.createIntentLandingActivity(clearTask = false, tabIndex = NavDestination.NAV_PROFILE.seq))
        // Finishes this activity and those below it in the task with the same affinity, so back
        // from landing does not return here.
        finishAffinity()
    }

    private fun showLanguageChangeSuccess() {
        isChangeLanguage.ifTrueGet {
            val message = getString(th.`in`.robinhood.setting.R.string.setting_language_snack_bar_success)
            showSnackBar(
                message,
                th.`in`.robinhood.R.drawable.bg_common_snackbar_success,
                th.`in`.robinhood.R.drawable.ic_common_snack_bar_success)
        }
    }

    private fun initFragmentContainer() {
        val fragment = SettingFragment.newInstance()
        replaceFragment(fragment = fragment, containerViewId = binding.container.id)
    }
}
