/*
 * Three singleton outcomes of a check run; the interface is sealed, so matches on it are
 * exhaustive.
 */
package of

sealed interface CheckResult {
    object Allowed : CheckResult
    object Blocked : CheckResult
    object Dispatched : CheckResult
}
