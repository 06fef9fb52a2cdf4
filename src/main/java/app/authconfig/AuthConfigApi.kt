/*
 * Retrofit endpoint that fetches frontend authentication config for a given app version, sent as
 * the appVersion query parameter.
 */
package app.authconfig

import app.entity3.DataHolder
import app.entity3.DetailsEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthConfigApi {

    @GET("authentication/v1/authentication/config/frontend")
    fun fetchFrontendConfig(
        @Query("appVersion") appVersion: String
    ): Single<DataHolder<DetailsEntity>>

}
