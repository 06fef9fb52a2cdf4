/*
 * Declares no members, so Gson maps nothing into it.
 */
package com.sendbird.calls.internal.model

internal class RecordingSnapshot
