/*
 * Incoming push under commPrefix that tells whether video is enabled; enabled stays false unless
 * is_enabled is present.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class VideoStatusPushCommand : DirectCallPushCommand(Constants.commPrefix, Constants.videoCommand) {

    fun getEnabled() = enabled

    @SerializedName("is_enabled")
    private var enabled: Boolean = false

}
