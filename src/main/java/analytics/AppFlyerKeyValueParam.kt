package analytics

/**
 * One AppsFlyer event value; AppsFlyerTracker.trackEvent puts it in the event map by its type.
 */
data class AppFlyerKeyValueParam(
    val key: String = "",
    val value: Any? = ""
)
