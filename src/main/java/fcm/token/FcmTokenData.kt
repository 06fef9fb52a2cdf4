package fcm.token

/** The push-token data handed to the Flutter screen as JSON (RobinhoodFlutterActivity.getTokenData). */
class FcmTokenData {
    var action: String? = null
    var refreshToken: String? = null
    var userId: String? = null
    var language: String? = null
    var environment: String? = null
}
