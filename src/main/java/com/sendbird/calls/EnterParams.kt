/*
 * Holds audio and video enabled flags, both starting true.
 */
package com.sendbird.calls

class EnterParams {
    private var audioEnabled = true
    private var videoEnabled = true
}
