package app.errors.factories

/**
<<<<<<< HEAD
 * Tracking details that travel with an error (ErrorDisplay.errorTracking, RetrofitException);
 * the code reads none of its members yet.
=======
 * What an error carries for tracking, beside its display; the callers only pass it along.
>>>>>>> h10
 */
class ErrorExtras
