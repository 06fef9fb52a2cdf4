package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam

/** The tracking event and its parameters are the app's analytics event and key-value parameter. */
typealias TrackingEvent = AnalyticsEvent
typealias TrackingKeyValueParam = AnalyticsKeyValueParam
