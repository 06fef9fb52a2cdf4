package app.error.model

/**
<<<<<<< HEAD
 * The error's tracking details, under the name this version's error classes give them.
 */
typealias ErrorExtra = app.errors.factories.ErrorExtras
=======
 * What an error carries for tracking, beside its display; the callers only pass it along.
 */
class ErrorExtra
>>>>>>> h10
