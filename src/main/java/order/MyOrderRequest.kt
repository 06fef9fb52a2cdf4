package order

import ee.c_2
import mode.ProcessHistoryType

/**
 * The page property is serialized under the c_2 name "type", not under its own name.
 */
data class MyOrderRequest (
    @c_2("type") val page: ProcessHistoryType,
    @c_2("pagingOffset") val pagingOffset:Int)
