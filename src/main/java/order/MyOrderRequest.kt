package order

import com.google.gson.annotations.SerializedName
import mode.ProcessHistoryType

/**
 * The page property is serialized under the SerializedName name "type", not under its own name.
 */
data class MyOrderRequest (
    @SerializedName("type") val page: ProcessHistoryType,
    @SerializedName("pagingOffset") val pagingOffset:Int)
