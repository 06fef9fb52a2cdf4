package app.analytics

/**
 * Don't use this builder on xml model as default value. it will be shared!
 */
class SimpleAnalyticsBuilder: AnalyticsBuilder() {
}
