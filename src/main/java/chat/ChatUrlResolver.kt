package chat

class ChatUrlResolver {

    companion object {

        private fun takeBeforeDash(value: String): String {
            return value.split('-').firstOrNull() ?: ""
        }

        private fun stripHttps(url: String): String {
            return url.replace("https://", "")
        }

        private fun trimToParentPath(path: String): String {
            return path.trimEnd('/')
        }

        private fun isInRange(targetDate: String, orderId: String): Boolean {
            // An unset target date always selects the fallback address.
            if (targetDate.isEmpty()) return false
            return takeBeforeDash(orderId) >= targetDate
        }

        // Returns the chat base address without scheme and without trailing slashes.
        fun resolveBaseUrl(targetDate: String, orderId: String): String {
            // With backend.chat set (the local stand-in), requests stay on the chat Retrofit's base.
            if (System.getProperty("backend.chat") != null) return ""
            val rawUrl = if (isInRange(targetDate, orderId)) {
                "https://commonsvc-chat-service.rider.example/"
            } else {
                "https://az-apis.example/chat/"
            }
            // Gives for example "az-apis.example/chat".
            return trimToParentPath(stripHttps(rawUrl))
        }

    }

}
