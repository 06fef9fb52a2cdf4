/*
 * Error callback that discards every SendBird exception passed to it.
 */
package chat2

import com.sendbird.calls.SendBirdException

object IgnoreSendBirdErrorCallback : (SendBirdException) -> Unit {
    override fun invoke(it: SendBirdException) { /* No operation */ }
}
