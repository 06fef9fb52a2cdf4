package remote

import app.terms2.TermAndConditionEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** Retrofit interface of the static-content host that ResourceLoader loads from (written from its caller). */
interface RemoteService {
    @GET
    fun fetch(@Url path: String): Single<TermAndConditionEntity>
}
