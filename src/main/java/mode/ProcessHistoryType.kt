package mode

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries an explicit SerializedName string equal to its own name.
 */
enum class ProcessHistoryType {
    @SerializedName("PROCESS")
    PROCESS,

    @SerializedName("HISTORY")
    HISTORY
}
