package app.util3

/** ui.ConnectivityChecker, under the name the screens call it by. */
typealias ActivityUtils = ui.ConnectivityChecker
