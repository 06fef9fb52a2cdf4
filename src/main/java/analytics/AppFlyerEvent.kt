package analytics

/**
 * An AppsFlyer event name, as AppsFlyerTracker.trackEvent sends it.
 */
data class AppFlyerEvent(
    val event: String = ""
)
