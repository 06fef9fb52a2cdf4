/*
 * Names the two cash transaction directions, in and out, without values.
 */
package app.common.enums

enum class CashTransactionType{
  CASH_IN,
  CASH_OUT,
}
