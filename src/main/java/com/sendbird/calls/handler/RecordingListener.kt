/*
 * A listener with two required methods. onRecordingStarted gets the recording id, options and file
 * path, and onRecordingError gets the id and a non-null exception.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException

interface RecordingListener {
  fun onRecordingStarted(call: DirectCall, recordingId: String, options: RecordingOptions, filePath: String)

  fun onRecordingError(call: DirectCall, recordingId: String, exception: SendBirdException)
}
