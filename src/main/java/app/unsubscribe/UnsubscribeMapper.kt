/*
 * Copies the registration token from an UnsubscribeEntity into an Unsubscribe.
 */
package app.unsubscribe

import javax.inject.Inject

class UnsubscribeMapper @Inject constructor() {

    fun map(entity: UnsubscribeEntity) = Unsubscribe(
            registrationToken = entity.registrationToken
    )
}
