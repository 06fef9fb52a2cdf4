/*
 * Resets the fragment's primary button and hides it, then returns that same button so the caller
 * can keep using it.
 */
package th.co.selrira.features.mart.fragment

import util.setGone
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon

/*
 * Clears the primary button's texts and hides it.
 */
internal class PrimaryButtonProvider(
    private val fragment: MartLandingFragment
) : Lambda<CustomPrimaryButtonWithIcon>(0), Function0<CustomPrimaryButtonWithIcon> {
    override fun invoke(): CustomPrimaryButtonWithIcon {
        val customPrimaryButtonWithIcon = fragment.binding.buttonPrimary
        // Both texts are emptied before hiding, so earlier content is not shown if the button
        // becomes visible again.
        customPrimaryButtonWithIcon.setTextStart("")
        customPrimaryButtonWithIcon.setTextEnd("")
        customPrimaryButtonWithIcon.setGone()
        return customPrimaryButtonWithIcon
    }
}
