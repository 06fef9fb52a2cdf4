/*
 * Boolean callback that accepts a flag and does nothing with it.
 */
package app.order.api2

public object DiscardBooleanFlag : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
