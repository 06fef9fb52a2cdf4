/*
 * A callback for a call-log query that receives a nullable list of DirectCallLog entries and a
 * nullable exception.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.SendBirdException

interface DirectCallLogListQueryResultHandler {
  fun onResult(callLogs: List<DirectCallLog>?, exception: SendBirdException?)
}
