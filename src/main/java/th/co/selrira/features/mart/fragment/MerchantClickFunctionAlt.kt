/*
 * Exposes onClickMerchant of a bound MartLandingFragment as a Function4 callback; each invoke call
 * passes its four arguments, in the same order, to dispatchClickMerchantAlt, which makes the
 * fragment call.
 */
package th.co.selrira.features.mart.fragment

import enums.MartLandingViewType
import app.mart.MartLandingListObjectDisplay
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to MartLandingFragment.onClickMerchant.
 */
internal class MerchantClickFunctionAlt(receiver: Any?) : FunctionReferenceImpl(
    4,
    receiver,
    MartLandingFragment::class.java,
    "onClickMerchant",
    "onClickMerchant(Ljava/lang/String;Lth/co/selrira/features/mart/enums/MartLandingViewType;Lth/co/selrira/model/mart/telvotra/MartLandingListObjectDisplay;Ljava/util/List;)V",
    0
), Function4<String, MartLandingViewType, MartLandingListObjectDisplay, List<MartLandingListObjectDisplay>, Unit> {
    /**
     * Nothing is checked or transformed here; the receiver is cast on every call, so a receiver of
     * another type fails only when a click arrives.
     */
    fun dispatchClickMerchantAlt(
        screen: String,
        viewType: MartLandingViewType,
        listObjectDisplay: MartLandingListObjectDisplay,
        displayList: List<MartLandingListObjectDisplay>
    ) {
        (receiver as MartLandingFragment).onClickMerchant(
            screen,
            viewType,
            listObjectDisplay,
            displayList
        )
    }

    override fun invoke(
        p1: String,
        p2: MartLandingViewType,
        p3: MartLandingListObjectDisplay,
        p4: List<MartLandingListObjectDisplay>
    ): Unit = dispatchClickMerchantAlt(p1, p2, p3, p4)
}
