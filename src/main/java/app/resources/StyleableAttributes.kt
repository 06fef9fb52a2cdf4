package app.resources

/** The app's styleable arrays (R.styleable) under the name the custom views read them by. */
typealias StyleableAttributes = th.`in`.robinhood.R.styleable
