/*
 * Accumulates key/value params in insertion order and passes all of them, with a given event, to
 * AnalyticsTracker.trackEventWithParams. The list is private and never cleared, so each send
 * includes every earlier param.
 */
package app.analytics

abstract class AnalyticsBuilder {
    private val params = ArrayList<AnalyticsKeyValueParam>()

    fun putParam(key: String, value: String) {
        addParam(AnalyticsKeyValueParam(key, value))
    }

    fun addParam(param: AnalyticsKeyValueParam) {
        params.add(param)
    }

    fun send(event: AnalyticsEvent, analytics: AnalyticsTracker){
        analytics.trackEventWithParams(
            event, *params.toTypedArray()
        )
    }
}
