/*
 * fetchProfile returns the Single from CustomTokenApi.fetchCustomToken unchanged, so callers get a
 * FirebaseCustomTokenEntity, not a profile entity.
 */
package app.basket.di

import app.auth2.CustomTokenApi
import app.response.DataResponse
import auth2.FirebaseCustomTokenEntity
import javax.inject.Inject
import io.reactivex.Single

class CustomerProfileRepository @Inject constructor(private val service: CustomTokenApi) {

    fun fetchProfile(): Single<DataResponse<FirebaseCustomTokenEntity>> = service.fetchCustomToken()
}
