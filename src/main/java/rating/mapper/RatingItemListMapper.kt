/*
 * Converts Preference models into PreferenceDisplay models one to one, keeping their order. Each
 * null field becomes 0 or an empty string, so every display gets non-null values.
 */
package rating.mapper

import javax.inject.Inject
import preference.Preference
import preference.PreferenceDisplay
import th.co.selrira.common.mapper.MapValueReader

class RatingItemListMapper @Inject constructor() : MapValueReader() {

    fun map(data: List<Preference>) : List<PreferenceDisplay> {
        // Sized to the input length because exactly one display is added for each preference.
        val displays = ArrayList<PreferenceDisplay>(data.size)
        for (preference in data) {
            // The selection flag keeps its default value
            displays.add(PreferenceDisplay (
              sortSequence    = preference.sortSequence ?: 0,
              preferenceId    = preference.preferenceId ?: "",
              imageUrl        = preference.imageUrl ?: "",
              preferenceNameTh = preference.preferenceNameTh ?: "",
              preferenceNameEn = preference.preferenceNameEn ?: ""
            ))
        }
        return displays
    }
}
