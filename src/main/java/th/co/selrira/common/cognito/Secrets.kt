/*
 * Declares native functions, loaded from the "secrets" library the first time the class is
 * initialized, that each take a user ID and return a string, one function per named environment.
 */
package th.co.selrira.common.cognito

class Secrets {
    companion object {
        init {
            System.loadLibrary("secrets")
        }
    }

    external fun getCognitoSignatureDev(userId: String): String
    external fun getCognitoSignatureDev2(userId: String): String
    external fun getCognitoSignatureQA(userId: String): String
    external fun getCognitoSignatureDefault(userId: String): String
    external fun getCognitoSignaturePreProd(userId: String): String
    external fun getCognitoSignaturePS(userId: String): String
    external fun getCognitoSignSignature(userId: String): String
}
