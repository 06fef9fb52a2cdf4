/*
 * Thin repository over two injected APIs that hands back their Single results unchanged, so
 * threading, error mapping and retries belong to the caller.
 */
package app.content

import app.entity3.BaseEntity
import app.preference.PreferenceRequest
import customer.CustomerPreferenceApi
import customer.SearchHistoryApi
import javax.inject.Inject
import io.reactivex.Single
import preference.PreferenceListEntity

class StaticContentRepository @Inject constructor(
        private val staticService: SearchHistoryApi,
        private val preferenceService: CustomerPreferenceApi
) {

    fun fetchStaticPage(path: String): Single<PreferenceListEntity> {
        // The path argument is passed straight to the search history API call.
        return staticService.fetchSearchHistory(path)
    }

    fun fetchPreference(request: PreferenceRequest): Single<BaseEntity> {
        return preferenceService.fetchCustomerPreference(request)
    }
}
