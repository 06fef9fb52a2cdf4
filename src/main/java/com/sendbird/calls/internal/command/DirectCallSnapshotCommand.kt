/*
 * Internal command that carries a call id and a nullable call snapshot.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.model.DirectCallSnapshot

internal class DirectCallSnapshotCommand(
    val callId: String,
    val snapshot: DirectCallSnapshot?
) : InternalCommand
