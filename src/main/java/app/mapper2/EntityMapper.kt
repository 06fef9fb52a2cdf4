/*
 * Builds a new FirebaseCustomTokenAuthentication and copies only the token from the given entity
 * into it.
 */
package app.mapper2

import auth2.FirebaseCustomTokenEntity
import auth3.FirebaseCustomTokenAuthentication
import javax.inject.Inject

/**
 * Map from [FirebaseCustomTokenEntity] to [FirebaseCustomTokenAuthentication]
 */
class EntityMapper @Inject constructor() {

    /**
     * with returns its block's last expression, so the trailing this makes the new authentication
     * object the value of map.
     */
    fun map(entity: FirebaseCustomTokenEntity) = with(FirebaseCustomTokenAuthentication()) {
        token = entity.token
        this
    }
}
