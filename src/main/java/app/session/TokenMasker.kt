/*
 * Replaces the characters at indexes 4 and 5 of a token with "xx".
 */
package app.session

class TokenMasker {

  companion object {
    fun maskToken(token: String?): String? {
      return if (token == null || token.isEmpty()) token else
        if (token.length >= 6) token.substring(startIndex = 0, endIndex = 4) + "xx" + token.substring(startIndex = 6) else
            token
    }
  }
}
