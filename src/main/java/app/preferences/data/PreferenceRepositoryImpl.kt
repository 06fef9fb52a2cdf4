/*
 * Loads preferences through StaticContentRepository. One call only checks that a fetch succeeds.
 * The other two read a category key from the authentication config in AppPreferences, load that
 * static page and map it to a PreferenceList.
 */
package app.preferences.data

import app.common.prefs.AppPreferences
import app.content.StaticContentRepository
import app.lists.mapper.ListEntityMapper
import app.preference.PreferenceRequest
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import preference.PreferenceList

class PreferenceRepositoryImpl @Inject constructor(
    private val api: StaticContentRepository,
    private val preferenceEntityMapper: ListEntityMapper,
    private val sharedPreferenceHelper: AppPreferences
) : PreferenceRepository {


    /**
     * Completable.fromSingle drops the fetched value and keeps only success or the error.
     */
    override fun fetchPreferences(request: PreferenceRequest): Completable =
        Completable.fromSingle(api.fetchPreference(request))

    fun observeUserSettings(): Single<PreferenceList> {
        // orEmpty turns a null category into an empty string, so the request is still sent.
        val key = sharedPreferenceHelper.authenticationConfig.preferenceCategory.orEmpty()
        return api.fetchStaticPage(key)
            .map { preferenceEntityMapper.map(it) }
    }

    fun observeAlternateSettings(): Single<PreferenceList> {
        val preferenceKey = sharedPreferenceHelper.authenticationConfig.preferenceCategoryMart.orEmpty()
        return api.fetchStaticPage(preferenceKey).map { preferenceEntityMapper.map(it) }
    }
}
