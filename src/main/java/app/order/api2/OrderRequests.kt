/*
 * Declares four paged request calls for orders and activities. Each takes a phase or status, a
 * page number, a shared AtomicBoolean and a string key, and most boolean flags default to false,
 * so callers pass only what differs.
 */
package app.order.api2

import app.common.enums.ActivityStatus
import app.common.enums.RequestPhase
import java.util.concurrent.atomic.AtomicBoolean

interface OrderRequests {
    fun postMartMyOrder(phase: RequestPhase, page: Int, atomicBoolean: AtomicBoolean, tag: String, byDid: Boolean = false, isPolyPull: Boolean = false)
    fun postMyOtaActivities(phase: RequestPhase, page: Int, atomicBoolean: AtomicBoolean, completedKey: String, parseWithdrawalResponse: Boolean = false, isPolyPull: Boolean = false)
    /**
     * Unlike the other three, this call takes an ActivityStatus rather than a RequestPhase, and
     * byDid has no default.
     */
    fun requestExpressActivities(phase: ActivityStatus, page: Int, atomicBoolean: AtomicBoolean, completedKey: String, byDid: Boolean, parseWithdrawalResponse: Boolean = false)
    fun requestMyOrder(phase: RequestPhase, page: Int, atomicBoolean: AtomicBoolean, tag: String, byDid: Boolean = false, isPolyPull: Boolean = false)
}
