/*
 * Declares a member-less class whose Inject-annotated constructor lets dependency injection create
 * it.
 */
package app.order.model2

import javax.inject.Inject

class OrderCalculateDisplayMapper @Inject constructor(
) {
}
