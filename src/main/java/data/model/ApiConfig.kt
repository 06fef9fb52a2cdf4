/*
 * Holds the base URL, authentication, channel, user id and upload retry settings together.
 */
package data.model

data class ApiConfig(
        val baseUrl: String,
        val authentication: String,
        val channel: String,
        val userId: String,
        val inAppCallUploadRetryLimit: Int,
        val inAppCallUploadRetryDelay: Int
)
