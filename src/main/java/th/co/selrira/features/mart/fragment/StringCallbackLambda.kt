/*
 * Adapts the fragment's handleStringCallback to a one-argument function, passing each string
 * through unchanged.
 */
package th.co.selrira.features.mart.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/*
 * Forwards a string callback to the fragment.
 */
internal class StringCallbackLambda(
    private val fragment: MartLandingFragment
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.handleStringCallback(text)
    }
}
