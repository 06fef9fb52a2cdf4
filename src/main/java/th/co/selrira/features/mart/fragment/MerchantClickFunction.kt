/*
 * Turns the fragment's onClickMerchant handler into a four-argument function bound to one
 * receiver, usable wherever a Function4 callback is expected. invoke forwards the source string,
 * view type, clicked item and the list argument unchanged through dispatchClickMerchant.
 */
package th.co.selrira.features.mart.fragment

import enums.MartLandingViewType
import app.mart.MartLandingListObjectDisplay
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to MartLandingFragment.onClickMerchant.
 */
internal class MerchantClickFunction(receiver: Any?) : FunctionReferenceImpl(
    4,
    receiver,
    MartLandingFragment::class.java,
    "onClickMerchant",
    "onClickMerchant(Ljava/lang/String;Lth/co/selrira/features/mart/enums/MartLandingViewType;Lth/co/selrira/model/mart/telvotra/MartLandingListObjectDisplay;Ljava/util/List;)V",
    0
), Function4<String, MartLandingViewType, MartLandingListObjectDisplay, List<MartLandingListObjectDisplay>, Unit> {
    /**
     * The receiver given at construction must be a MartLandingFragment; otherwise this cast throws
     * when a click is dispatched, not when the reference is created.
     */
    fun dispatchClickMerchant(
        source: String,
        viewType: MartLandingViewType,
        `object`: MartLandingListObjectDisplay,
        list: List<MartLandingListObjectDisplay>
    ) {
        (receiver as MartLandingFragment).onClickMerchant(source, viewType, `object`, list)
    }

    override fun invoke(
        p1: String,
        p2: MartLandingViewType,
        p3: MartLandingListObjectDisplay,
        p4: List<MartLandingListObjectDisplay>
    ): Unit = dispatchClickMerchant(p1, p2, p3, p4)
}
