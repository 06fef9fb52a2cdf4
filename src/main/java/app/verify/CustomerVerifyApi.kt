/*
 * Contract for posting a customer verification token with headers, body and an optional profile;
 * isRegister defaults to false.
 */
package app.verify

import app.account2.CustomerProfileDisplay
import java.util.HashMap

interface CustomerVerifyApi {
    fun postCustomerVerifyToken(
            token : String,
            headers: HashMap<String, String?>,
            body: HashMap<String, String?>,
            profile: CustomerProfileDisplay?,
            isRegister: Boolean = false
    )
}
