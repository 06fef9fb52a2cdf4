/*
 * Model of one preference with every field nullable.
 */
package preference

data class Preference(
    val sortSequence: Int?,
    val preferenceId: String?,
    val imageUrl: String?,
    val preferenceNameTh: String?,
    val preferenceNameEn: String?
)
