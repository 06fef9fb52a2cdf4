/*
 * True only for Allowed; Blocked and Dispatched both count as not allowed.
 */
package of

fun CheckResult.isAllowed(): Boolean {
    return this is CheckResult.Allowed
}
