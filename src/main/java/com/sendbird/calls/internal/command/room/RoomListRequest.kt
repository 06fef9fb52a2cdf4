/*
 * Turns a RoomListQuery.Params filter and an optional paging token into an encoded parameter
 * string through encodeParams. Only the criteria that are set are added, except limit and type,
 * which are always present; a null roomType becomes "all". query is lateinit, so reading body
 * before it is assigned throws.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.RoomListQuery
import com.sendbird.calls.internal.util.encodeParams

internal class RoomListRequest : com.sendbird.calls.internal.command.ApiRequest, com.sendbird.calls.internal.command.Respondable<RoomListResponse> {
    override lateinit var url: String
    override lateinit var method: com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
    override val body: String
        get() {
            val params = HashMap<String, String>()
            params["limit"] = query.limit.toString()
            // An empty collection adds no key, and two items are joined as "a,b".
            if (query.customTypes.isNotEmpty()) {
                params["room_ids"] = query.customTypes.joinToString(",")
            }
            params["type"] = query.roomType?.asString ?: "all"
            query.roomState?.let { state -> params["state"] = state.asString }
            query.range?.let { range ->
                range.min?.let { params["created_at_start_date"] = it.toString() }
                range.max?.let { max ->
                    // The end date is sent exclusive, so widen it by one unless it would overflow.
                    val value = if (max == Long.MAX_VALUE) max else max + 1
                    params["created_at_end_date"] = value.toString()
                }
            }
            query.createdRange?.let { createdRange ->
                createdRange.min?.let { params["current_participant_range_gte"] = it.toString() }
                createdRange.max?.let { params["current_participant_range_lte"] = it.toString() }
            }
            if (query.userIds.isNotEmpty()) {
                params["created_by_user_ids"] = query.userIds.joinToString(",")
            }
            // nextToken is null unless assigned, and then no next key is sent.
            nextToken?.let { params["next"] = it }
            return encodeParams(params)
        }

    private var expectsResponse = false
    override val responseClass: Class<RoomListResponse>
        get() = RoomListResponse::class.java
    override val isFinished: Boolean
        get() = expectsResponse
    private lateinit var query: RoomListQuery.Params
    private var nextToken: String? = null
}
