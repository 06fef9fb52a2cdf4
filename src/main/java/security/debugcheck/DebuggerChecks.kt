/*
 * Runs three debugger-detection checks through BaseCheckRunner. Each check is wrapped by
 * buildCheckPair with the same priority of 3 and its own DebuggerCheckType.
 */
package security.debugcheck

import android.content.Context
import of.BaseCheckRunner
import of.buildCheckPair as createCheckPair
import app.security.check.CheckType
import app.security.check.DebuggerCheckType
import com.dormelix.rasp.android.debugger.checks.DebuggableChecks

@PublishedApi
internal class DebuggerChecks(private val context: Context) : BaseCheckRunner() {

    /**
     * The same value serves as the runner's threshold and as the weight in every check pair.
     */
    private val priority = 3
    override fun getThreshold(): Int = priority
    private val checkerName = DebuggerCheckType::class.java.simpleName

    /**
     * The map holds function references, so no check runs until the runner invokes an entry.
     */
    override fun getChecks(): Map<CheckType, () -> Pair<Int, CheckType>> = mapOf(
        DebuggerCheckType.Debuggable to ::checkDebuggable,
        DebuggerCheckType.DebugField to ::checkDebugField,
        DebuggerCheckType.DebuggerConnected to ::checkDebuggerConnected
    )

    private fun checkDebuggable() = createCheckPair(priority, DebuggerCheckType.Debuggable) {
        DebuggableChecks.isDebugFlagSet(context)
    }

    private fun checkDebugField() = createCheckPair(priority, DebuggerCheckType.DebugField) {
        DebuggableChecks.hasDebugSignature(context)
    }

    private fun checkDebuggerConnected() = createCheckPair(priority, DebuggerCheckType.DebuggerConnected) {
        // Either library test returning true marks this check.
        DebuggableChecks.run {
            isDebuggerAttached() || isNativeDebuggerDetected()
        }
    }

}
