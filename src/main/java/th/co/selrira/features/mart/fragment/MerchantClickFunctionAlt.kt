package th.co.selrira.features.mart.fragment

import enums.MartLandingViewType
import app.mart.TelvoTraListObjectDisplay
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to TelvoTraFragment.onClickMerchant.
 */
internal class MerchantClickFunctionAlt(receiver: Any?) : FunctionReferenceImpl(
    4,
    receiver,
    TelvoTraFragment::class.java,
    "onClickMerchant",
    "onClickMerchant(Ljava/lang/String;Lth/co/selrira/features/mart/enums/MartLandingViewType;Lth/co/selrira/model/mart/telvotra/TelvoTraListObjectDisplay;Ljava/util/List;)V",
    0
), Function4<String, MartLandingViewType, TelvoTraListObjectDisplay, List<TelvoTraListObjectDisplay>, Unit> {
    /**
     * Same target and signature as MerchantClickFunction, differing only in parameter names, so
     * both route clicks to one onClickMerchant handler.
     */
    fun dispatchClickMerchantAlt(
        screen: String,
        viewType: MartLandingViewType,
        listObjectDisplay: TelvoTraListObjectDisplay,
        displayList: List<TelvoTraListObjectDisplay>
    ) {
        (receiver as TelvoTraFragment).onClickMerchant(
            screen,
            viewType,
            listObjectDisplay,
            displayList
        )
    }

    /**
     * Arguments pass through unchanged and in order; a receiver that is not a TelvoTraFragment
     * throws at call time.
     */
    override fun invoke(
        p1: String,
        p2: MartLandingViewType,
        p3: TelvoTraListObjectDisplay,
        p4: List<TelvoTraListObjectDisplay>
    ): Unit = dispatchClickMerchantAlt(p1, p2, p3, p4)
}
