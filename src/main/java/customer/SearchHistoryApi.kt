/*
 * Retrofit interface whose GET goes to whatever full URL the caller passes at call time.
 */
package customer

import io.reactivex.Single
import preference.PreferenceListEntity
import retrofit2.http.GET
import retrofit2.http.Url

interface SearchHistoryApi {
    @GET
    fun fetchSearchHistory(@Url url: String): Single<PreferenceListEntity>
}
