package app.errors.factories

/**
 * Tracking details that travel with an error (ErrorDisplay.errorTracking, RetrofitException);
 * the code reads none of its members yet.
 */
class ErrorExtras
