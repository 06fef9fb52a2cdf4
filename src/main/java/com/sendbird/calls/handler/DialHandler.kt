/*
 * A lambda-friendly callback that hands back the dialed DirectCall or an exception, both nullable.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdException

fun interface DialHandler {
  fun onResult(call: DirectCall?, exception: SendBirdException?)
}
