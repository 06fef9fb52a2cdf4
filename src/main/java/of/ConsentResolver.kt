/*
 * Builds only the runners whose flags are set, then maps their results to one outcome. The
 * debugger runner runs only when the system runner is absent or not allowed.
 */
package of

import android.content.Context
import app.security.check.CheckOutcome
import security.debugcheck.DebuggerChecks
import systemcheck.SystemCheckRunner

class ConsentResolver(
    context: Context,
    useSystemCheck: Boolean,
    useDebuggerChecks: Boolean
) {
    private var primaryRunner: SystemCheckRunner? = null
    private var fallbackRunner: DebuggerChecks? = null

    init {
        if (useSystemCheck) {
            primaryRunner = SystemCheckRunner(context)
        }
        if (useDebuggerChecks) {
            fallbackRunner = DebuggerChecks(context)
        }
    }

    fun resolveStatus(): CheckOutcome {
        return if (primaryRunner?.runChecks()?.isAllowed() == true) {
            CheckOutcome.PassedOutcome
        } else if (fallbackRunner?.runChecks()?.isAllowed() == true) {
            // A debugger pass counts as passed only when there is no system runner; after a system
            // failure it gives FailedOutcome, and if no runner passes the result is
            // SkippedOutcome.
            if (primaryRunner == null) CheckOutcome.PassedOutcome else CheckOutcome.FailedOutcome
        } else CheckOutcome.SkippedOutcome
    }
}
