/*
 * Bundles a room type with a map of string custom data.
 */
package com.sendbird.calls

class RoomParams(val roomType: RoomType, val customData: Map<String, String>)
