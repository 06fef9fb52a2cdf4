/*
 * Converts a PreferenceListEntity into a PreferenceList by copying each entry's sort sequence, ID,
 * image URL and both name fields into a new Preference, keeping the entity list's order.
 */
package app.lists.mapper

import javax.inject.Inject
import preference.Preference
import preference.PreferenceEntity
import preference.PreferenceList
import preference.PreferenceListEntity

class ListEntityMapper @Inject constructor() {

    fun map(listEntity: PreferenceListEntity): PreferenceList {
        return PreferenceList(
                preferences = listEntity.preferences.map { it: PreferenceEntity ->
                    Preference(
                        sortSequence = it.sortSequence,
                        preferenceId = it.preferenceId,
                        imageUrl = it.imageUrl,
                        preferenceNameTh = it.preferenceNameTh,
                        preferenceNameEn = it.preferenceNameEn
                    )
                }
        )
    }
}
