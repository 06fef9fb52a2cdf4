/*
 * Describes an outgoing call to one callee. Video, recording and metadata are public vars. Each
 * with-method mutates this object and returns it, so calls can be chained.
 */
package com.sendbird.calls

class DialParams(calleeId: String) {
    val calleeId: String = calleeId
    /**
     * This flag is separate from callOptions.isVideoEnabled, which defaults to true while this one
     * starts false.
     */
    var isVideoEnabled: Boolean = false
    var isRecordingEnabled: Boolean = false
    var metadata: Map<String, String>? = null

    /**
     * Each DialParams starts with its own new CallOptions. withCallOptions stores the caller's
     * reference instead.
     */
    var callOptions = CallOptions()

    var sendBirdChatOptions = SendBirdChatOptions()
        private set

    fun withCallOptions(callOptions: CallOptions): DialParams {
        this.callOptions = callOptions
        return this
    }

    fun withMetadata(metadata: Map<String, String>?): DialParams {
        this.metadata = metadata
        return this
    }

    fun withRecordingEnabled(recordingEnabled: Boolean): DialParams {
        this.isRecordingEnabled = recordingEnabled
        return this
    }

}
