package app.error.model

/**
 * What an error carries for tracking, beside its display; the callers only pass it along.
 */
class ErrorExtra
