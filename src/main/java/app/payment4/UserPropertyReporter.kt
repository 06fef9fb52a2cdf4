/*
 * Registered as an EventLogger through AutoService, it forwards each logEvent call's user id and
 * key/value pairs unchanged to CrashlyticsLogger.reportFlutterError; init only stores the context,
 * which logging never reads.
 */
package app.payment4

import android.content.Context
import app.components.EventLogger
import app.firestore.CrashlyticsLogger
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2

/**
 * Forwards key/value pairs for a user to [CrashlyticsLogger].
 */
@AutoService(
    EventLogger::class
)
class UserPropertyReporter : EventLogger, f_2 {
    private val propertySender = CrashlyticsLogger()
    private lateinit var context: Context

    override fun logEvent(userId: String, vararg keys : kotlin.Pair<String, String>) {
        propertySender.reportFlutterError(userId, *keys)
    }

    override fun init(context: Context) {
        this.context = context
    }
}
