package app.common.enums

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its constant name. FAIL is the one state RequestPhase lacks.
 */
enum class TaskStage {
    @SerializedName("PROCESS") PROCESS,
    @SerializedName("COMPLETE") COMPLETE,
    @SerializedName("FAIL") FAIL,
    @SerializedName("CANCEL") CANCEL
}
