/*
 * Acts as a trampoline: it reads a MiddlewareStatus from its launching intent, asks the
 * IntentProvider for the destination intent, starts it and finishes without showing content of its
 * own.
 */
package th.co.selrira.common.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.linecorp.lich.component.lazyComponent
import app.di3.ActivityComponentImpl
import di.activityComponent
import app.components.IntentFactory
import app.middleware.MiddlewareStatus
import app.component2.IntentProvider
import th.co.selrira.common.base.BaseActivity

class MiddlewareActivity : BaseActivity() {

    private val processorLazy: Lazy<IntentFactory> = lazyComponent(IntentFactory)
    /**
     * Resolved on first access, so no provider is obtained when the intent carries no status.
     */
    private val routerLazy: Lazy<IntentProvider> = lazyComponent(IntentProvider)
    private val router: IntentProvider
        get() = routerLazy.value

    override fun inject() {
        ActivityComponentImpl.builder().appComponent(activityComponent()).build().injectMiddleware(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 added the class-typed getParcelableExtra; older releases need the deprecated
        // untyped form.
        val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(MESSAGE_EXTRA, MiddlewareStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<MiddlewareStatus>(MESSAGE_EXTRA)
        }
        // With no status extra nothing is started, and the activity stays open.
        status?.also {
            startActivity(router.createIntent(it))
            finish()
        }
    }

    companion object {
        private const val MESSAGE_EXTRA = "MESSAGE_EXTRA"
        fun createIntent(
            context: Context,
            status: MiddlewareStatus?,
        ) = Intent(context, MiddlewareActivity::class.java).apply {
            putExtra(MESSAGE_EXTRA, status)
        }
    }
}
