package analytics

typealias AnalyticsEvent = app.analytics.AnalyticsEvent

typealias AnalyticsKeyValueParam = app.analytics.AnalyticsKeyValueParam

/** The landing tracker's base: the analytics event builder (params, send). */
typealias AnalyticsEventBase = app.analytics.AnalyticsBuilder
