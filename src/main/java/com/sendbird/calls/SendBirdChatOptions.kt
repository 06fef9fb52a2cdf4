package com.sendbird.calls

/**
 * Chat options holding the application ID.
 */
class SendBirdChatOptions {
    /**
     * The application ID
     */
    var appId: String? = null
        /**
         * The setter is private, so callers can only read it. It starts as null.
         */
        private set
}
