/*
 * A callback that receives a captured video-view Bitmap or an exception, both nullable.
 */
package com.sendbird.calls.handler

import android.graphics.Bitmap

import com.sendbird.calls.SendBirdException

interface CaptureVideoViewHandler {
  fun onResult(result: Bitmap?, exception: SendBirdException?)
}
