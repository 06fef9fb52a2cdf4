package th.co.selrira.features.mart.fragment

import enums.MartLandingViewType
import app.mart.TelvoTraListObjectDisplay
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to TelvoTraFragment.onClickMerchant.
 */
internal class MerchantClickFunction(receiver: Any?) : FunctionReferenceImpl(
    4,
    receiver,
    TelvoTraFragment::class.java,
    "onClickMerchant",
    "onClickMerchant(Ljava/lang/String;Lth/co/selrira/features/mart/enums/MartLandingViewType;Lth/co/selrira/model/mart/telvotra/TelvoTraListObjectDisplay;Ljava/util/List;)V",
    0
), Function4<String, MartLandingViewType, TelvoTraListObjectDisplay, List<TelvoTraListObjectDisplay>, Unit> {
    /**
     * The receiver must be a TelvoTraFragment; any other object, or null, makes this cast
     * throw, since the constructor accepts Any?.
     */
    fun dispatchClickMerchant(
        source: String,
        viewType: MartLandingViewType,
        `object`: TelvoTraListObjectDisplay,
        list: List<TelvoTraListObjectDisplay>
    ) {
        (receiver as TelvoTraFragment).onClickMerchant(source, viewType, `object`, list)
    }

    /**
     * Arity 4 given to FunctionReferenceImpl matches these four parameters.
     */
    override fun invoke(
        p1: String,
        p2: MartLandingViewType,
        p3: TelvoTraListObjectDisplay,
        p4: List<TelvoTraListObjectDisplay>
    ): Unit = dispatchClickMerchant(p1, p2, p3, p4)
}
