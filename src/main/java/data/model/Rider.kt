/*
 * Pairs a required rider name with an optional profile URL.
 */
package data.model

data class Rider(
        val riderName: String,
        val riderProfileUrl: String?
)
