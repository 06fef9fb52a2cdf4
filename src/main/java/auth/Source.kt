/*
 * Pairs a type string with a DecisionListModel that is null by default.
 */
package auth

import shops.DecisionListModel

data class Source (
    var type: String = "",
    var requestBody: DecisionListModel? = null
)
