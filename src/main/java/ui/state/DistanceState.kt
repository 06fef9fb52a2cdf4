/*
 * Lists the outcomes of a distance lookup: a measured distance, a measured duration, or one of
 * four data-less cases.
 */
package ui.state

sealed class DistanceState() {
    class DistanceValueState(
        val distance: Double,
    ): DistanceState()
    object UnknownDistanceState: DistanceState()
    class DurationState(
        val duration: Double,
    ): DistanceState()
    object NoDurationState: DistanceState()
    object NoRouteState: DistanceState()
    object NoResultState: DistanceState()
}
