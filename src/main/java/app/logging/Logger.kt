package app.logging

/**
 * Logger2 under the name its callers use.
 */
typealias Logger = Logger2
