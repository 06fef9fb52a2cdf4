/*
 * Error wrapper carrying only a message string, with no other fields.
 */
package app.error

class ErrorMessage(val message: String)
