package app.errors

/** The error shown to the user (title, message, button), under the name the screen states carry it as. */
typealias DisplayError = app.errors.factories.ErrorDisplay
