/*
 * Adapter targets: Target wraps a MartLandingAdapter2 alone, while TargetWithModel adds a section
 * display model.
 */
package app.ui.state2

import app.mart.MartLandingSectionDisplay
import app.mart.shop.MartLandingAdapter2

sealed class TargetAction {
    class Target(val targetAdapter: MartLandingAdapter2): TargetAction()
    class TargetWithModel(val targetAdapter: MartLandingAdapter2, val model: MartLandingSectionDisplay): TargetAction()
}
