package mode

import ee.SerializedName2

/**
 * Each constant carries an explicit SerializedName2 string equal to its own name.
 */
enum class ProcessHistoryType {
    @SerializedName2("PROCESS")
    PROCESS,

    @SerializedName2("HISTORY")
    HISTORY
}
