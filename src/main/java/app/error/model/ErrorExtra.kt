package app.error.model

/**
 * The error's tracking details, under the name this version's error classes give them.
 */
typealias ErrorExtra = app.errors.factories.ErrorExtras
