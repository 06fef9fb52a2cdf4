package androidx.core.content

// The minified name some files import for androidx.core's ContextCompat.
typealias a_2 = ContextCompat
