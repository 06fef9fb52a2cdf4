/*
 * Binds the fragment's onLoadMerchantList to a two-argument callback that takes a string and a
 * WrapperHorizontalAdapter; invoke forwards both through dispatchMerchantListLoad to the receiver.
 */
package th.co.selrira.features.mart.fragment

import listadapter.WrapperHorizontalAdapter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to MartLandingFragment.onLoadMerchantList.
 */
internal class MerchantListLoadFunction(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    MartLandingFragment::class.java,
    "onLoadMerchantList",
    "onLoadMerchantList(Ljava/lang/String;Lth/co/selrira/features/mart/adapter/listadapter/WrapperHorizontalAdapter;)V",
    0
), Function2<String, WrapperHorizontalAdapter, Unit> {
    /**
     * The receiver is cast to MartLandingFragment on each call, and the cast throws if the
     * receiver is null or of any other type.
     */
    fun dispatchMerchantListLoad(text: String, adapter: WrapperHorizontalAdapter) {
        (receiver as MartLandingFragment).onLoadMerchantList(text, adapter)
    }

    override fun invoke(
        p1: String,
        p2: WrapperHorizontalAdapter
    ): Unit = dispatchMerchantListLoad(p1, p2)
}
