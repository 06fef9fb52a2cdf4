/*
 * Exposes disposables.DisposableHolder under app.mvp, so importers get that same class.
 */
package app.mvp

typealias DisposableHolder = disposables.DisposableHolder
