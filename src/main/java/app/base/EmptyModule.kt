/*
 * Declares an open, memberless class that other classes may subclass.
 */
package app.base

open class EmptyModule
