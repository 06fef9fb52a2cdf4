/*
 * Wraps a bound receiver as a three-argument Kotlin function that calls
 * MartLandingFragment.onCarouselSwipe, so the fragment's handler can be passed wherever a
 * Function3 callback is expected; invoke forwards its arguments unchanged through
 * dispatchCarouselSwipe.
 */
package th.co.selrira.features.mart.fragment

import app.mart.MartLandingListObjectDisplay
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to MartLandingFragment.onCarouselSwipe.
 */
internal class CarouselSwipeFunction(receiver: Any?) : FunctionReferenceImpl(
    3,
    receiver,
    MartLandingFragment::class.java,
    "onCarouselSwipe",
    "onCarouselSwipe(Lth/co/selrira/model/mart/telvotra/MartLandingListObjectDisplay;Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function3<MartLandingListObjectDisplay, String, String, Unit> {
    /**
     * The receiver must be a MartLandingFragment; a receiver of any other type, or null, makes
     * this cast throw.
     */
    fun dispatchCarouselSwipe(
        `object`: MartLandingListObjectDisplay,
        text: String,
        secondText: String
    ) {
        (receiver as MartLandingFragment).onCarouselSwipe(`object`, text, secondText)
    }

    override fun invoke(
        p1: MartLandingListObjectDisplay,
        p2: String,
        p3: String
    ): Unit = dispatchCarouselSwipe(p1, p2, p3)
}
