package logging

/**
 * The app's logger, app.logging.Logger2, also reachable here under the name its callers use.
 */
typealias Logger = app.logging.Logger2
