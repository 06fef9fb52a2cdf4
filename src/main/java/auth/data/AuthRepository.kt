/*
 * Supplies authentication by fetching the customer profile and mapping its data through
 * EntityMapper; the !! fails the Single with a NullPointerException when data is null.
 */
package auth.data

import app.basket.di.CustomerProfileRepository
import app.mapper2.EntityMapper
import auth3.FirebaseCustomTokenAuthentication
import io.reactivex.Single
import provider.AuthenticationProvider
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val api: CustomerProfileRepository,
    private val mapper: EntityMapper
) : AuthenticationProvider {

    override fun getAuthentication(): Single<FirebaseCustomTokenAuthentication> =
            api.fetchProfile().map({ mapper.map(it.data!!) })

}
