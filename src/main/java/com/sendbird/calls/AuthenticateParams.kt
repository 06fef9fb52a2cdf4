/*
 * Carries a fixed user ID and an optional token, set through the chainable withToken.
 */
package com.sendbird.calls

class AuthenticateParams(userId: String) {
    val userId: String = userId

    var token: String? = null
        private set

    fun withToken(token: String?): AuthenticateParams {
        this.token = token
        return this
    }
}
