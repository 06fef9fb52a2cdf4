/*
 * Carries an audio enabled flag pushed for a call. Gson fills the private flag from "is_enabled",
 * and it reads false when that field is absent.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class AudioStatusPushCommand : DirectCallPushCommand(Constants.commPrefix, Constants.audioCommand) {
    @SerializedName("is_enabled")
    private var enabled = false

    fun isEnabled(): Boolean {
        return enabled
    }
}
