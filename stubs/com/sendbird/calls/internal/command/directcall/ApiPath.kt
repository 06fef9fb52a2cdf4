// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers (DeleteCustomItemsRequest, DirectCallLogListRequest) and the /v1 paths the other requests use.
package com.sendbird.calls.internal.command.directcall

/** API paths shared by direct-call requests. */
internal object ApiPath {
    const val directCallConfigs = "/v1/direct_calls/configs"
    const val directCallLogs = "/v1/direct_calls/logs"
}
