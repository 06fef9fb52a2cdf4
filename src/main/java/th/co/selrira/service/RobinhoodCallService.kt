/*
 * Keeps a CallController listener registered while the service exists, turning ringing into a
 * start of RobinhoodCallNotificationService and a call's end into its stop.
 */
package th.co.selrira.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.call.CallController
import dagger.android.AndroidInjection
import javax.inject.Inject

class RobinhoodCallService : Service() {

    @Inject
    lateinit var robinhoodCall: CallController

    private val binder: IBinder = LocalBinder()

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent?): IBinder = binder

    companion object {
        fun start(context: Context?) {
            context?.run {
                val intent = Intent(context, RobinhoodCallService::class.java)
                startService(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)

        // Registration must follow injection, since robinhoodCall is lateinit and unset before
        // inject.
        robinhoodCall.registerListeners(
            ::onRinging, ::onEnded
        )
    }

    private fun onRinging() {
        RobinhoodCallNotificationService.start(applicationContext)
    }

    private fun onEnded() {
        RobinhoodCallNotificationService.stop(applicationContext)
    }
}
