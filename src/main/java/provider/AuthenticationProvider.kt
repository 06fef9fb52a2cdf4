package provider

import auth3.FirebaseCustomTokenAuthentication
import io.reactivex.Single

interface AuthenticationProvider {

    /**
     * Returns the authentication wrapped in Single, not the bare value.
     */
    fun getAuthentication(): Single<FirebaseCustomTokenAuthentication>

}
