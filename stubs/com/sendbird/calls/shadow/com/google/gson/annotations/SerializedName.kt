// Stand-in for the calls SDK's shadowed Gson annotation, which is not served: an alias of the real
// Gson 2.8.9 @SerializedName, so the real Gson reads the field names the SDK declares.
package com.sendbird.calls.shadow.com.google.gson.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
