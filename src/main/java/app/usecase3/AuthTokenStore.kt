package app.usecase3

import app.model.SearchHistoryStore
import javax.inject.Inject

class AuthTokenStore @Inject constructor(private val authenticationCacheContractor: SearchHistoryStore){

    /**
     * Reads the same lastQuery property that setAccessToken assigns.
     */
    val accessToken: String
        get() = authenticationCacheContractor.lastQuery

    fun setAccessToken(accessToken: String){
        authenticationCacheContractor.lastQuery = accessToken
    }

    fun setCustomToken(customToken: String){
        authenticationCacheContractor.saveQuery(customToken)
    }

    fun setUserId(userId: String) {
        authenticationCacheContractor.removeQuery(userId)
    }
}
