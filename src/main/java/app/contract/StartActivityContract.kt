package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Launches the given Intent unchanged and wraps the returned result code
 * and data in an [ActivityResult].
 */
class StartActivityContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * The input is returned as-is, so the caller's action, extras and flags reach the launch
     * unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code and possibly null data pass through without checking for RESULT_OK.
        return ActivityResult(resultCode, intent)
    }

    companion object
}
