/*
 * A lambda-friendly callback that receives a nullable result string and a nullable exception.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

fun interface RecordingStartedHandler {
  fun onResult(result: String?, exception: SendBirdException?)
}
