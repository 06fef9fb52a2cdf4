/*
 * Holds the terms-and-conditions text, whose default, unlike its siblings, is not null.
 */
package app.model2

data class CustomerTermCondCurrent(var termAndCondition: String? = "")
