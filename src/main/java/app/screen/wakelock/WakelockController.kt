/*
 * Reads and changes the keep-screen-on flag of the attached Activity's window. setActivity must be
 * called with a non-null Activity first; until then, or after it is set to null, both calls throw
 * NoActivityException.
 */
package app.screen.wakelock

import android.app.Activity
import android.view.WindowManager
import dev.fluttercommunity.plus.wakelock.NoActivityException
import unnamed.WakelockMessage
import unnamed.WakelockState

class WakelockController {

    private var activity: Activity? = null

    private val isKeepScreenOnSet: Boolean
        get() = (activity!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0

    fun getWakelockState(): WakelockState {
        if (activity == null) {
            throw NoActivityException()
        }
        return WakelockState(isKeepScreenOnSet)
    }

    fun applyWakelockMessage(message: WakelockMessage) {
        val activity = this.activity ?: throw NoActivityException()
        // The flag is read once before any change; it is added or cleared only when it differs
        // from the request, so repeated requests do nothing.
        val isKeepScreenOnSet = isKeepScreenOnSet
        // The message must carry a non-null enable value, or this throws.
        val shouldEnable = message.enable!!
        if (shouldEnable) {
            if (!isKeepScreenOnSet) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            if (isKeepScreenOnSet) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
}
