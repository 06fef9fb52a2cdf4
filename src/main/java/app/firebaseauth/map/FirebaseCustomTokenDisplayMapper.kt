/*
 * Builds a display object with its default token, then overwrites the token with the model's. The
 * result carries exactly the model's token and nothing else.
 */
package app.firebaseauth.map

import app.firebaseauth.FirebaseCustomTokenAuthenticationDisplay
import app.mapping.MapValueReader
import auth3.FirebaseCustomTokenAuthentication
import javax.inject.Inject

class FirebaseCustomTokenDisplayMapper @Inject constructor() :
    MapValueReader() {

    fun toAuthenticationDisplay(
        model: FirebaseCustomTokenAuthentication,
    ): FirebaseCustomTokenAuthenticationDisplay {
        val display = FirebaseCustomTokenAuthenticationDisplay()
        display.token = model.token
        return display
    }
}
