/*
 * Builds the app's Cognito user pool client when the provider is constructed. A signature is read
 * from the Secrets helper, then passed through an environment-specific getter. The result becomes
 * the pool's client secret, in the Asia Pacific (Singapore) region.
 */
package app.auth

import android.content.Context
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.regions.Regions
import th.co.selrira.common.cognito.Secrets

class CognitoUserPoolProvider(context: Context) {

    val userPool: CognitoUserPool

    /**
     * A native signature keyed by a package string is fed into one of the environment getters.
     * "prod" matches none of the listed branches, so the default getter is used.
     */
    private fun resolveCognitoSignature(): String {
        val secrets = Secrets()
        val nativeCognitoSign = secrets.getCognitoSignSignature("th.co.selrira.common.cognito")
        // The environment name is fixed to "prod" in this build.
        return when ("prod".lowercase()) {
            "ps" -> secrets.getCognitoSignaturePS(nativeCognitoSign)
            "qa" -> secrets.getCognitoSignatureQA(nativeCognitoSign)
            "dev" -> secrets.getCognitoSignatureDev(nativeCognitoSign)
            "dev2" -> secrets.getCognitoSignatureDev2(nativeCognitoSign)
            "preprod" -> secrets.getCognitoSignaturePreProd(nativeCognitoSign)
            else -> secrets.getCognitoSignatureDefault(nativeCognitoSign)
        }
    }

    /**
     * The pool is built eagerly here, so constructing a provider immediately performs the secret
     * lookup.
     */
    init {
        userPool = CognitoUserPool(
        context,
        "YOUR_USER_POOL_ID", "YOUR_APP_CLIENT_ID", resolveCognitoSignature(),
        Regions.AP_SOUTHEAST_1
    )
    }

    companion object {
        /**
         * A plain factory that gives the same result as calling the constructor directly.
         */
        fun create(context: Context): CognitoUserPoolProvider {
            return CognitoUserPoolProvider(context)
        }
    }

}
