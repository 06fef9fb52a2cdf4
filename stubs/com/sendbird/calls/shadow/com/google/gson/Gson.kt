// Stand-in for the calls SDK's shadowed (repackaged) Gson, which is not served: the names the SDK
// imports from com.sendbird.calls.shadow.com.google.gson are aliases of the real Gson 2.8.9 classes.
package com.sendbird.calls.shadow.com.google.gson

typealias Gson = com.google.gson.Gson
typealias JsonArray = com.google.gson.JsonArray
typealias JsonObject = com.google.gson.JsonObject
typealias JsonParser = com.google.gson.JsonParser
typealias JsonElement = com.google.gson.JsonElement
typealias JsonPrimitive = com.google.gson.JsonPrimitive
