/*
 * Holds one transaction with every field as a nullable String. The numeric amounts are strings
 * too, and their defaults are the text "0.0".
 */
package app.transaction.data

data class Transaction(
    val transactionId : String? = "",
    val transactionDate : String? = "",
    val note : String? = "",
    val serviceType : String? = "",
    val transactionType : String? = "",
    val referenceId : String? = "",
    val coinAmount : String? = "0.0",
    val coinRate : String? = "0.0",
    val coinValue : String? = "0.0",
    val couponCode : String? = ""
)
