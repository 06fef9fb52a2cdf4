// Stand-in for the calls SDK's shadowed okio ByteString, which is not served: an alias of the real
// okio ByteString that OkHttp 4.9.3 hands to WebSocket listeners.
package com.sendbird.calls.shadow.okio

typealias ByteString = okio.ByteString
