/*
 * Adapts the fragment's onCarouselSwipe handler to a Function3 callback bound to one receiver;
 * invoke passes its three arguments, in order, to dispatchCarouselSwipeAlt, which calls the
 * handler.
 */
package th.co.selrira.features.mart.fragment

import app.mart.MartLandingListObjectDisplay
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to MartLandingFragment.onCarouselSwipe.
 */
internal class CarouselSwipeFunctionAlt(receiver: Any?) : FunctionReferenceImpl(
    3,
    receiver,
    MartLandingFragment::class.java,
    "onCarouselSwipe",
    "onCarouselSwipe(Lth/co/selrira/model/mart/telvotra/MartLandingListObjectDisplay;Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function3<MartLandingListObjectDisplay, String, String, Unit> {
    /**
     * Arguments keep their order, so the second becomes carouselType and the third viewType; a
     * receiver that is not a MartLandingFragment makes the cast throw.
     */
    fun dispatchCarouselSwipeAlt(
        listObjectDisplay: MartLandingListObjectDisplay,
        carouselType: String,
        viewType: String
    ) {
        (receiver as MartLandingFragment).onCarouselSwipe(listObjectDisplay, carouselType, viewType)
    }

    override fun invoke(
        p1: MartLandingListObjectDisplay,
        p2: String,
        p3: String
    ): Unit = dispatchCarouselSwipeAlt(p1, p2, p3)
}
