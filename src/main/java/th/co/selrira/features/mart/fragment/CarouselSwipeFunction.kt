package th.co.selrira.features.mart.fragment

import app.mart.TelvoTraListObjectDisplay
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound function reference to TelvoTraFragment.onCarouselSwipe.
 */
internal class CarouselSwipeFunction(receiver: Any?) : FunctionReferenceImpl(
    3,
    receiver,
    TelvoTraFragment::class.java,
    "onCarouselSwipe",
    "onCarouselSwipe(Lth/co/selrira/model/mart/telvotra/TelvoTraListObjectDisplay;Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function3<TelvoTraListObjectDisplay, String, String, Unit> {
    /**
     * Arguments reach onCarouselSwipe in arrival order; a receiver that is not a
     * TelvoTraFragment throws here.
     */
    fun dispatchCarouselSwipe(
        `object`: TelvoTraListObjectDisplay,
        text: String,
        secondText: String
    ) {
        (receiver as TelvoTraFragment).onCarouselSwipe(`object`, text, secondText)
    }

    /**
     * Arity 3 given to FunctionReferenceImpl matches these three parameters.
     */
    override fun invoke(
        p1: TelvoTraListObjectDisplay,
        p2: String,
        p3: String
    ): Unit = dispatchCarouselSwipe(p1, p2, p3)
}
