package app.common.enums

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its constant name, so keep them paired on rename.
 */
enum class RequestPhase {
    @SerializedName("PROCESS") PROCESS,
    @SerializedName("COMPLETE") COMPLETE,
    @SerializedName("CANCEL") CANCEL
}
