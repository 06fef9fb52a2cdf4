/*
 * Routes a TargetAction to one of two fragment handlers according to its subtype.
 */
package th.co.selrira.features.mart.fragment

import app.ui.state2.TargetAction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/*
 * Forwards each target action to the matching fragment handler; other actions are ignored.
 */
internal class StateChangeLambda(
    private val fragment: MartLandingFragment
) : Lambda<Unit>(1), Function1<TargetAction?, Unit> {
    fun dispatchStateChange(targetAction: TargetAction?) {
        // TargetWithModel is tested first, so a value that matches both checks reaches only
        // handleTargetWithModel; null and any other subtype do nothing.
        if (targetAction is TargetAction.TargetWithModel) {
            fragment.handleTargetWithModel(targetAction)
        } else if (targetAction is TargetAction.Target) {
            fragment.handleTarget(targetAction as TargetAction.Target)
        }
    }

    override fun invoke(targetAction: TargetAction?) {
        dispatchStateChange(targetAction)
    }
}
