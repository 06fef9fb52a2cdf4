/*
 * Copies an existing user's fields into a new User and adds a role serialized under the key role.
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

class DirectCallUser internal constructor(
    user: User,
    @field:SerializedName("role") val role: DirectCallUserRole
) : User(user.userId, user.nickname, user.profileUrl, user.metadata, user.isActive)
