/*
 * Throwable callback that swallows any error without acting on it.
 */
package app.order.api2

public object FoodSearchFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
