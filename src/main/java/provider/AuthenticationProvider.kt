package provider

import auth3.FirebaseCustomTokenAuthentication
import pg.p_2

interface AuthenticationProvider {

    /**
     * Returns the authentication wrapped in p_2, not the bare value.
     */
    fun getAuthentication(): p_2<FirebaseCustomTokenAuthentication>

}
