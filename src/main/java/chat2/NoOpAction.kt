package chat2

/**
 * Shared stateless action for places that require a no-argument callback.
 */
object NoOpAction : () -> Unit {
    override fun invoke() { /* No operation */ }
}
