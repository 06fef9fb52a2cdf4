/*
 * Profile image URL for display; it defaults to an empty string, not null.
 */
package app.account2

data class CustomerProfileImageDisplay(
    val imageUrl: String? = "",
)
