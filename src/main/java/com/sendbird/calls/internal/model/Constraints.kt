/*
 * Gson target for audio and video flags; each is false when the JSON omits it.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class Constraints {
    @SerializedName("audio") var audio: Boolean = false
        private set
    @SerializedName("video") var video: Boolean = false
        private set
}
