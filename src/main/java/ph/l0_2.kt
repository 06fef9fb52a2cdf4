package ph

// The minified name some files import for kotlinx.coroutines' CoroutineScope.
typealias l0_2 = kotlinx.coroutines.CoroutineScope
