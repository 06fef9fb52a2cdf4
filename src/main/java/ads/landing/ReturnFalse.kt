/*
 * Supplier that always returns false, for callers that need a constant predicate.
 */
package ads.landing

object ReturnFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
