package of

import app.security.check.CheckResult as CheckState
import app.security.check.CheckType
import app.logging.Logger2
import order.mediator.OrderMenuCallback

/**
 * A helper for checking whether the summed results reach the threshold.
 * Until the checks pairs are emptied or the threshold is reached the mapping takes place.
 *
 * @param threshold a threshold value which is compared against
 * @return false if the running sum becomes equal to or greater than the threshold, true otherwise
 */
fun List<() -> Pair<Int, CheckType>>.isBelowThreshold(threshold: Int): Boolean {
    var sum = 0
    // The lazy sequence and any() stop at the first match. Example: threshold 5, scores 3, 2, 4
    // gives false after two checks. An empty list gives true.
    val isSummedResultReached = asSequence()
        .map { it() }
        .filter {
            sum += it.first
            Logger2.log("Current threshold is $sum")
            sum >= threshold
        }.any()

    return isSummedResultReached.not()
}

fun List<() -> Pair<Int, CheckType>>.dispatchChecks(subscriber: OrderMenuCallback) {
    var sum = 0
    asSequence()
        .map { it() }
        .forEach {
            sum += it.first
            // A check counts as triggered only when its score is above zero.
            subscriber.onOrderMenuSelected(CheckState(it.second, it.first > 0))
            Logger2.log("Current threshold is $sum")
        }
}


/**
 * Yields suspicionValue when check returns true, otherwise 0.
 */
fun buildCheckPair(
    suspicionValue: Int,
    checkType: CheckType,
    check: () -> Boolean,
): Pair<Int, CheckType> {
    return Pair(
        if (check()) suspicionValue else 0, checkType
    )
}
