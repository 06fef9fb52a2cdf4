/*
 * Parameterless action that does nothing, for callers that require an action.
 */
package app.order.flow

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
