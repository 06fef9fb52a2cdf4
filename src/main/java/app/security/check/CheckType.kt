package app.security.check

/**
 * A kind of device check (EmulatorCheckType, DebuggerCheckType): the key a check runner runs its
 * checks by and reports each result under.
 */
interface CheckType
