/*
 * Captures one latitude/longitude pair at construction and sends it to each view it is applied to.
 */
package app.basket.ui

import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Passes resolved coordinates to the [FeedbackView].
 */
class CoordinatesLambda(private val latitude: Double, private val longitude: Double) : Lambda<Unit>(1), (FeedbackView) -> Unit {
    override fun invoke(view: FeedbackView) {
        view.showLocation(latitude, longitude)
    }
}
