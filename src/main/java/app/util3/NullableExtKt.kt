package app.util3

/**
 * ifNullGet under the name these callers use: the lambda runs only when the receiver is null.
 */
fun <T> T?.otherwise(param: () -> T): T = ifNullGet(param)
