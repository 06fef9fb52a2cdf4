/*
 * Boolean callback that receives a value and ignores it completely.
 */
package app.order.api2

public object DiscardBooleanResult : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
