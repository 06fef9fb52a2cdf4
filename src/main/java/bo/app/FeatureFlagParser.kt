package bo.app

import com.braze.models.FeatureFlag
import com.braze.support.BrazeLogger.Priority
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parser for feature flags.
 */
object FeatureFlagParser {
    /**
     * Combines all of the [FeatureFlag]s found in [featureFlagsJson] into a [List].
     */
    fun parseFeatureFlags(featureFlagsJson: JSONArray): List<FeatureFlag> {
        // Entries that are not JSON objects are skipped, and objects that fail to parse are
        // dropped. The remaining flags keep their array order.
        return (0 until featureFlagsJson.length()).asSequence()
            .filter { featureFlagsJson.opt(it) is JSONObject }
            .map { featureFlagsJson.get(it) as JSONObject }
            .mapNotNull { parseFeatureFlag(it) }.toList()
    }

    /**
     * Returns the [FeatureFlag] represented by [featureFlagObject], or null if it cannot be parsed.
     */
    fun parseFeatureFlag(featureFlagObject: JSONObject): FeatureFlag? {
        var flag: FeatureFlag?
        try {
            // A missing id or enabled value throws, which is caught below, so the flag becomes
            // null.
            val id = featureFlagObject.getString("id")
            val enabled = featureFlagObject.getBoolean("enabled")
            // A missing or non-object properties value becomes an empty object.
            val properties = featureFlagObject.optJSONObject("properties") ?: JSONObject()
            flag = FeatureFlag(id, enabled, properties)
        } catch (e: Exception) {
            brazelog(Priority.E, e) {
                "Failed to deserialize feature flag Json: $featureFlagObject"
            }
            flag = null
        }
        return flag
    }
}
