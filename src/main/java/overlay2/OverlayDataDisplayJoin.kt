package overlay2

/**
 * The search displays' ribbon overlay is the one the ribbon binder takes (same fields, same parcel order):
 * overlay2/OverlayDataDisplay.kt, the second copy, stays out of the build.
 */
typealias OverlayDataDisplay = app.deliverypoint.OverlayDataDisplay
