/*
 * Picks check closures by type, then either sums their scores against the subclass threshold to
 * return Allowed or Blocked, or, in granular mode, reports each result to the subscriber and
 * returns Dispatched. getChecks() is called again on every selection.
 */
package of

import app.security.check.CheckType
import order.mediator.OrderMenuCallback

abstract class BaseCheckRunner : CheckRunner<CheckResult> {

    private var lastChecks = listOf<() -> Pair<Int, CheckType>>()

    protected abstract fun getThreshold(): Int
    protected abstract fun getChecks(): Map<CheckType, () -> Pair<Int, CheckType>>

    private fun selectChecks(checks: Array<CheckType>) = buildList<() -> Pair<Int, CheckType>> {
        // Any empty request selects every registered check, since contents are compared rather
        // than identity; requested types with no entry in the map are skipped.
        if (checks.contentEquals(emptyChecks)) {
            addAll(getChecks().values)
        } else {
            checks.forEach { checkType ->
                getChecks()[checkType]?.let { add(it) }
            }
        }
    }

    override fun runChecks(
        checksToTrigger: Array<CheckType>,
        granular: Boolean,
        subscriber: OrderMenuCallback?
    ): CheckResult {
        val checksToExecute = selectChecks(checksToTrigger)
        lastChecks = checksToExecute

        return if (granular) {
            checkNotNull(subscriber) { "Subscriber must be set when want to use granular checks" }
            checksToExecute.dispatchChecks(subscriber)
            CheckResult.Dispatched
        } else {
            // The run is blocked once the running sum reaches the threshold; for example,
            // threshold 5 with scores 3 and 2 is blocked.
            if (checksToExecute.isBelowThreshold(getThreshold())) {
                CheckResult.Allowed
            } else {
                CheckResult.Blocked
            }
        }
    }
}
