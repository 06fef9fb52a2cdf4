/*
 * Holds a list of preferences that is empty by default.
 */
package preference

data class PreferenceList(
    val preferences: List<Preference> = listOf()
)
