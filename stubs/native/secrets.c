/*
 * Stand-in for the app's native library "secrets" (th.co.selrira.common.cognito.Secrets), which the tree
 * does not hold: the device's part of the sign-in, built for the host machine so that Secrets loads under
 * Robolectric. It holds no secret: every getter answers an empty string, and the local sign-in stand-in
 * (stubs/backend) needs none.
 */
#include <jni.h>

#define EMPTY(name) \
    JNIEXPORT jstring JNICALL Java_th_co_selrira_common_cognito_Secrets_##name(JNIEnv *env, jobject self, jstring userId) { \
        return (*env)->NewStringUTF(env, ""); \
    }

EMPTY(getCognitoSignatureDev)
EMPTY(getCognitoSignatureDev2)
EMPTY(getCognitoSignatureQA)
EMPTY(getCognitoSignatureDefault)
EMPTY(getCognitoSignaturePreProd)
EMPTY(getCognitoSignaturePS)
EMPTY(getCognitoSignSignature)
