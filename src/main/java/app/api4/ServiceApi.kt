/*
 * Retrofit GET to a caller-given full URL, emitting an untyped Single result.
 */
package app.api4

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ServiceApi{
    @GET fun fetchData(@Url value: String): Single<Any>
}
