// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls.internal (client, command and directcall packages).
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiResponse

/** Reply to CallSummaryRequest; the SDK only needs success or an ErrorResponse. */
internal class CallSummaryResponse : ApiResponse
