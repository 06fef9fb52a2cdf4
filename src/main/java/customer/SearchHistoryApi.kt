package customer

import pg.p_2
import preference.PreferenceListEntity
import retrofit2.http.GET
import retrofit2.http.Url

interface SearchHistoryApi {
    /**
     * The caller passes the whole address, which Retrofit uses in place of the base URL.
     */
    @GET
    fun fetchSearchHistory(@Url url: String): p_2<PreferenceListEntity>
}
