package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam

/** The Braze event and its parameters are the app's analytics event and key-value parameter. */
typealias BrazeEvent = AnalyticsEvent
typealias BrazeKeyValueParam = AnalyticsKeyValueParam
