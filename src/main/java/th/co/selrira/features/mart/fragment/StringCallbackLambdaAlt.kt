package th.co.selrira.features.mart.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/*
 * Forwards a string callback to the fragment's second string handler.
 */
internal class StringCallbackLambdaAlt(
    private val fragment: MartLandingFragment
) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Targets handleStringCallbackAlt, so this is not interchangeable with StringCallbackLambda.
     */
    override fun invoke(text: String) {
        fragment.handleStringCallbackAlt(text)
    }
}
