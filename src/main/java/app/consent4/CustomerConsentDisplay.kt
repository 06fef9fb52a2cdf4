/*
 * Plain data holder with one updateType string, empty by default.
 */
package app.consent4

import app.base.EmptyModule

data class CustomerConsentDisplay(
    var updateType: String = ""
) : EmptyModule()
