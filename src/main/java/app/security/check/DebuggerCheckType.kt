/*
 * Four debugger-related checks, usable wherever a CheckType is expected.
 */
package app.security.check

enum class DebuggerCheckType : CheckType {
    DebuggerCheck, Debuggable, DebugField, DebuggerConnected
}
