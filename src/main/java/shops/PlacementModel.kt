/*
 * PlacementModel is CreativeModel under another name, so both denote one type.
 */
package shops

typealias PlacementModel = CreativeModel
