/*
 * Builds the intent that opens MaintenanceActivity and is registered through AutoService as an
 * IntentProvider. init must run before createIntent, because createIntent reads the lateinit
 * context.
 */
package app.maintenance

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.component2.IntentProvider
import app.middleware.MiddlewareStatus
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import th.co.selrira.features.maintenance.activity.MaintenanceActivity

@AutoService(IntentProvider::class)
class MaintenanceIntentProvider : IntentProvider, f_2 {

    private lateinit var context: Context

    override fun createIntent(middleware: Parcelable): Intent {
        // The Parcelable is cast to MiddlewareStatus without a check, so any other Parcelable type
        // throws ClassCastException here.
        return MaintenanceActivity.createIntent(context, middleware as MiddlewareStatus)
    }

    override fun init(context: Context) {
        this.context = context
    }
}
