/*
 * An exception that carries a numeric error code beside its message, with static factories that
 * take the message from the error-code table. @JvmStatic lets Java callers reach each factory
 * directly on the class.
 */
package com.sendbird.calls

class SendBirdException
constructor(message: String?, errorCode: Int) : Exception(message) {

  // Stored apart from the message so callers can branch on it. It keeps the given code even when
  // the table has no text for that code.
  val errorCode: Int

  init {
    this.errorCode = errorCode
  }

  companion object {
    /**
     * Returns a plain RuntimeException, not this class, so it carries no error code. Its text
     * matches the message for code 1800302.
     */
    @JvmStatic
    fun createNotInitializedException(): RuntimeException {
      return RuntimeException("SendBirdCall instance not initialized.")
    }

    @JvmStatic
    fun fromErrorCode(errorCode: Int): SendBirdException {
      return SendBirdException(SendBirdError.getErrorMessage(errorCode), errorCode)
    }

    /**
     * Always uses code 1800300, one of the two codes whose message names the parameter.
     */
    @JvmStatic
    fun fromInvalidParameter(invalidParameter: String): SendBirdException {
      return SendBirdException(SendBirdError.getErrorMessageFor(1800300, invalidParameter), 1800300)
    }

    // Other names the SDK's files call these by.
    @JvmStatic fun build(errorCode: Int) = fromErrorCode(errorCode)
    @JvmStatic fun create(errorCode: Int) = fromErrorCode(errorCode)
    @JvmStatic fun byCode(errorCode: Int) = fromErrorCode(errorCode)
    @JvmStatic fun fromCode(errorCode: Int) = fromErrorCode(errorCode)
    @JvmStatic fun byName(invalidParameter: String) = fromInvalidParameter(invalidParameter)
    @JvmStatic fun fromParameterName(invalidParameter: String) = fromInvalidParameter(invalidParameter)
    @JvmStatic fun forInvalidParameter(invalidParameter: String) = fromInvalidParameter(invalidParameter)
    @JvmStatic fun notInitialized() = createNotInitializedException()

    /**
     * Combines table text and caller text. Code 1800200 with "timeout" gives "The http request
     * failed. (timeout)". A null or empty message gives the table text alone. An unlisted code
     * gives the caller's message alone.
     */
    @JvmStatic
    fun fromErrorCodeAndMessage(errorCode: Int, message: String?): SendBirdException {
      val errorMessage = SendBirdError.getErrorMessage(errorCode)
      return SendBirdException(if (message.isNullOrEmpty()) errorMessage else (if (errorMessage.isNotEmpty()) "$errorMessage ($message)" else message), errorCode)
    }
  }

}
