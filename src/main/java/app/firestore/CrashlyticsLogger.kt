/*
 * Reports an error from the Flutter channel to Firebase Crashlytics, with the user id and custom
 * keys attached. reportFlutterError reads the called method and cause from the first two pairs and
 * sets the user id and keys. It then records a FlutterChannelException whose single stack frame
 * carries the cause text. Any exception thrown along the way is caught and logged, not rethrown.
 */
package app.firestore

import app.logging.Logger
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import th.co.selrira.robinhoodflutter.exception.FlutterChannelException

class CrashlyticsLogger{

    companion object {
        private const val CRASHLYTICS_FLUTTER_ERROR_EXCEPTION = "flutter_error_exception"
        private const val CRASHLYTICS_FLUTTER_ERROR_REASON = "flutter_error_reason"
    }

    private val crashlytics = Firebase.crashlytics


    fun reportFlutterError(userId: String, vararg data: Pair<String, String>) = try {

        // Only the second value of each pair is read; fewer than two pairs throws an index
        // exception, which the catch below logs.
        val calledMethod = data[0].second
        val exceptionCause = data[1].second

        setUserId(userId)
        setCustomKeys(calledMethod)
        // Runs after setCustomKeys, so the reason key ends up holding exceptionCause.
        crashlytics.setCustomKey(CRASHLYTICS_FLUTTER_ERROR_REASON, exceptionCause)
        recordFlutterException(calledMethod, exceptionCause)

    } catch (exception: Exception) {

        Logger.error(exception)

    }


    private fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    private fun setCustomKeys(calledMethod: String) {
        crashlytics.setCustomKeys {
            key(CRASHLYTICS_FLUTTER_ERROR_EXCEPTION, calledMethod)
            key(CRASHLYTICS_FLUTTER_ERROR_REASON, calledMethod)
        }
    }

    private fun recordFlutterException(calledMethod: String, exceptionCause: String) {

        val flutterChannelException = FlutterChannelException(calledMethod).apply {

            stackTrace = buildStackTrace(exceptionCause)

        }

        crashlytics.recordException(flutterChannelException)
    }


    private fun buildStackTrace(exceptionCause: String) = arrayOf(
        StackTraceElement("", "", exceptionCause, 0)
    )

}
