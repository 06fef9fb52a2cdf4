/*
 * Holds a birthDate string that cannot be reassigned after construction.
 */
package app.consent4

import app.base.EmptyModule

data class CustomerDobDisplay(
    val birthDate: String = ""
) : EmptyModule()
