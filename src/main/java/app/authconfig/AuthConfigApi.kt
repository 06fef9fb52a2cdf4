package app.authconfig

import app.entity3.DataHolder
import app.entity3.DetailsEntity
import io.reactivex.Single
import si.f_2
import si.t_2

interface AuthConfigApi {

    /**
     * Sends the caller's appVersion with the frontend config request.
     */
    @f_2("authentication/v1/authentication/config/frontend")
    fun fetchFrontendConfig(
        @t_2("appVersion") appVersion: String
    ): Single<DataHolder<DetailsEntity>>

}
