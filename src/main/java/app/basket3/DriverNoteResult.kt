/*
 * DriverNoteResult is only another name for DriverNote, one type.
 */
package app.basket3

typealias DriverNoteResult = DriverNote
