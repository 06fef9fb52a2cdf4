package analytics

typealias AnalyticsEvent = app.analytics.AnalyticsEvent

typealias AnalyticsKeyValueParam = app.analytics.AnalyticsKeyValueParam
