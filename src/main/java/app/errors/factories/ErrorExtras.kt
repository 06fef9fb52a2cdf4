package app.errors.factories

/**
 * What an error carries for tracking, beside its display; the callers only pass it along.
 */
class ErrorExtras
