/*
 * Describes a camera by name, facing position and optional camera2 characteristics. Because the
 * constructor is private, instances come only from the companion's create, which passes its
 * arguments through unchanged.
 */
package com.sendbird.calls

import android.hardware.camera2.CameraCharacteristics

class VideoDevice
private constructor(val deviceName: String, val position: Position, val characteristics: CameraCharacteristics?) {

  enum class Position {
    FRONT,
    BACK,
    UNSPECIFIED
  }

  companion object {
    fun create(deviceName: String, position: Position, cameraCharacteristics: CameraCharacteristics?): VideoDevice {
      return VideoDevice(deviceName, position, cameraCharacteristics)
    }
  }

}
