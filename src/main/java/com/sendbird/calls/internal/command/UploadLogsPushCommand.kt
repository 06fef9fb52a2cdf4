/*
 * Push command built on the UTIL prefix and the log command. Gson fills the nullable log_level,
 * which outside code can only read.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class UploadLogsPushCommand :
    CommonPushCommand(Constants.utilPrefix, Constants.logCommand) {
    @SerializedName("log_level")
    var logLevel: String? = null
        private set
}
