/*
 * Default empty request; BaseCheckRunner treats any empty array as a request for all checks.
 */
package of

import app.security.check.CheckType

val emptyChecks = arrayOf<CheckType>()
