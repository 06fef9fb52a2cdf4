/*
 * Shows the maintenance text as soon as the screen opens, using the status carried in the
 * launching intent under STATUS_EXTRA, the key that createIntent writes. After that, each state
 * from the view model either replaces the text or, on Loading, starts the launcher activity and
 * closes this one. The view model is built lazily through AppViewModelFactory from the injected
 * provider. The injected field must therefore be set before viewModel is first read, which happens
 * in onCreate when the observer is attached.
 */
package th.co.selrira.features.maintenance.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.maintenance2.MaintenanceComponent2
import app.middleware.MiddlewareStatus
import app.viewmodel.AppViewModelFactory
import di.activityComponent
import javax.inject.Inject
import javax.inject.Provider
import maintenance.MaintenanceViewModel
import presentation.state.ViewState
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.R

/**
 * The maintenance notice the middleware route opens when the backend answers a middleware status
 * (MaintenanceIntentProvider): shows the status's header and description, and "try again" asks the
 * backend for the app's config (MaintenanceViewModel). A new status shows the new notice; an answer
 * without one means the service is back, and the app starts again from its launcher.
 */
class MaintenanceActivity : BaseActivity() {

    @Inject
    lateinit var viewModelProvider: Provider<MaintenanceViewModel>

    /**
     * The factory's map holds only MaintenanceViewModel's class. The unchecked cast lets the typed
     * provider go into a map of plain ViewModel providers.
     */
    private val viewModel: MaintenanceViewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        val factory = AppViewModelFactory(mapOf(MaintenanceViewModel::class.java to viewModelProvider as Provider<ViewModel>))
        ViewModelProvider(this, factory)[MaintenanceViewModel::class.java]
    }

    override fun inject() {
        MaintenanceComponent2.builder().setDependencies(activityComponent()).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        // From API 33 the typed getParcelableExtra is used. Older releases only offer the
        // deprecated untyped one.
        val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(STATUS_EXTRA, MiddlewareStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(STATUS_EXTRA)
        }
        // Without the extra nothing is shown here, and the text views keep the layout's content
        // until the view model reports.
        status?.let { show(it) }
        viewModel.state.observe(this) { state ->
            when (state) {
                is ViewState.Ready -> show(state.middlewareStatus)
                // Loading is the cue to leave. The launcher intent may be null, in which case
                // nothing starts, but the activity finishes either way.
                ViewState.Loading -> {
                    packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
                    finish()
                }
                else -> Unit
            }
        }
        findViewById<View>(R.id.btMaintenanceRetry).setOnClickListener {
            // versionName may be null, so an empty string is sent in that case.
            viewModel.checkAppVersion(packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())
        }
    }

    private fun show(status: MiddlewareStatus) {
        // A Thai locale prefers th and falls back to en, and every other language does the
        // reverse. When both are null, both views are set to null.
        val text = if (resources.configuration.locales[0].language == "th") status.th ?: status.en else status.en ?: status.th
        findViewById<TextView>(R.id.tvMaintenanceHeader).text = text?.header
        findViewById<TextView>(R.id.tvMaintenanceDescription).text = text?.description
    }

    companion object {
        private const val STATUS_EXTRA = "STATUS_EXTRA"

        fun createIntent(context: Context, status: MiddlewareStatus): Intent =
            Intent(context, MaintenanceActivity::class.java).putExtra(STATUS_EXTRA, status)
    }
}
