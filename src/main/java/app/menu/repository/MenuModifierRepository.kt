/*
 * Lets app.menu.repository use places.PlaceResolver as MenuModifierRepository.
 */
package app.menu.repository

typealias MenuModifierRepository = places.PlaceResolver
