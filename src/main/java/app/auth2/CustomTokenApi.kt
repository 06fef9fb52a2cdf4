/*
 * Retrofit endpoint that fetches a custom token entity, emitted once through an RxJava Single.
 */
package app.auth2

import app.response.DataResponse
import auth2.FirebaseCustomTokenEntity
import io.reactivex.Single
import retrofit2.http.GET

interface CustomTokenApi {

    @GET("authentication/v1/authentication/customtoken")
    fun fetchCustomToken(): Single<DataResponse<FirebaseCustomTokenEntity>>

}
