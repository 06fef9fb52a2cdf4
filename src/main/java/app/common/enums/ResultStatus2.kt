/*
 * Two-state outcome, success or failure, with no attached detail or message.
 */
package app.common.enums

enum class ResultStatus2 {
  SUCCESS,
  FAILED,
}
