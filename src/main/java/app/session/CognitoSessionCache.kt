/*
 * Records a signed-in user's tokens in two stores: the user id, custom token and access token go
 * to AuthTokenStore, while the Cognito session's id, access and refresh tokens and the last
 * signed-in user go into an AWSKeyValueStore under keys built from client and user ids.
 */
package app.session

import app.usecase3.AuthTokenStore
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession

class CognitoSessionCache {
  companion object {
    fun saveSession(
            clientId: String,
            userId: String,
            session: CognitoUserSession,
            customToken : String,
            accessToken : String,
            authenticationCacheUseCase: AuthTokenStore,
            awsKeyValueStore: AWSKeyValueStore) {
      
      // Keys have the form CognitoIdentityProvider.clientId.userId.tokenName, so clientId "c1" and
      // userId "u1" give "CognitoIdentityProvider.c1.u1.idToken".
      val idTokenKey = "CognitoIdentityProvider." + clientId + "." + userId + "." + "idToken"
      val accessTokenKey = "CognitoIdentityProvider." + clientId + "." + userId + "." + "accessToken"
      val refreshTokenKey = "CognitoIdentityProvider." + clientId + "." + userId + "." + "refreshToken"
      // This key leaves out the user id, so each save replaces the single last-user value stored
      // for that client.
      val lastAuthUserKey = "CognitoIdentityProvider." + clientId + "." + "LastAuthUser"
      
      authenticationCacheUseCase.setUserId(userId)
      authenticationCacheUseCase.setCustomToken(customToken)
      // The access token stored here comes from the parameter, not from the session passed in.
      authenticationCacheUseCase.setAccessToken(accessToken)
      
      // A token missing from the session is written as null rather than skipped.
      awsKeyValueStore.put(idTokenKey, if (session.idToken != null) session.idToken.jwtToken else null)
      awsKeyValueStore.put(accessTokenKey, if (session.accessToken != null) session.accessToken.jwtToken else null)
      awsKeyValueStore.put(refreshTokenKey, if (session.refreshToken != null) session.refreshToken.token else null)
      awsKeyValueStore.put(lastAuthUserKey, userId)
    }
  }
}
