package analytics

/**
 * One Braze custom user attribute; ContentCardManager.setCustomAttribute sets it by its type.
 */
data class BrazeAttributeKeyValue(
    val key: String = "",
    val value: Any? = ""
)
