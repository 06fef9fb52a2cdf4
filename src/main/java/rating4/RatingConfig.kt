/*
 * Wraps the optional common settings that RatingConfigSource delivers as a Single.
 */
package rating4

data class RatingConfig (
        val commonConfigs: CommonConfigs?
)
