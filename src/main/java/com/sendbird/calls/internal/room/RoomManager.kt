/*
 * Keeps the cache of rooms keyed by roomId and the registered SendBirdCallListeners. Server
 * replies reach it through toRoom, and pushes reach it through the lambda from
 * createEventListener, which routes each RoomPushCommand to its cached room or, for an invitation,
 * to a newly created one. Every room it creates gets roomInternalListener, which fans invitations
 * out to all listeners. isAlive reports whether any cached room is live.
 */
package com.sendbird.calls.internal.room

import android.content.Context
import com.sendbird.calls.Room
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.client.WebSocketClient
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.directcall.RoomInternalListener
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap

internal class RoomManager(internal val context: Context,
                           internal val commandSender: CommandSender): WebSocketClient.AliveDelegate, RoomFetchListener {
  internal val rooms = ConcurrentHashMap<String, RoomInternal>()
  private val listeners = ConcurrentHashMap<String, SendBirdCallListener>()

  /**
   * As the WebSocketClient.AliveDelegate answer, this is true once any cached room is live and
   * false when the cache is empty.
   */
  override fun isAlive(): Boolean {
      return rooms.values.any { it.isLive() }
    }

  fun createEventListener(): (Command) -> Unit {
    return { command ->
      Logger.v("[RoomManager] onEvent(command: ${command::class.java.simpleName})")
      if (command is RoomPushCommand) {
        val roomId = command.roomId
        // An unknown roomId falls back to createRoomForInvitation, and other push types for
        // unknown rooms give null and are dropped.
        val room = rooms[roomId] ?: createRoomForInvitation(command)
        room?.handleRoomPush(command)
      }
    }
  }

  override fun toRoom(roomObject: RoomObject): Room {
    val roomId = roomObject.roomId
    // Locking rooms makes the lookup-or-insert atomic with createRoomForInvitation, so these two
    // paths cannot build two RoomImpl objects for one id.
    return synchronized(rooms) {
      rooms[roomId]?.apply {
        updateRoomObject(roomObject)
      } ?: RoomImpl(context, commandSender, roomObject).also {
        rooms[roomId] = it
        it.internalListener = roomInternalListener
      }
    }
  }

  fun addListener(identifier: String, listener: SendBirdCallListener) {
    Logger.v("[RoomManager] addListener(identifier: $identifier)")
    listeners[identifier] = listener
  }

  fun removeListener(identifier: String): SendBirdCallListener? {
    Logger.v("[RoomManager] removeListener(identifier: $identifier)")
    return listeners.remove(identifier)
  }

  fun removeAllListeners() {
    Logger.v("[RoomManager] removeAllListeners()")
    // keys is a live view of the concurrent map, and its iterator tolerates the removals made
    // inside the loop.
    val identifiers = listeners.keys
    for (identifier in identifiers) {
      removeListener(identifier)
    }
  }

  internal val roomInternalListener = object: RoomInternalListener {
    override fun onInvitationReceived(invitation: RoomInvitation) {
      listeners.values.forEach { listener ->
        SendBirdCall.dispatch {
          Logger.v("[RoomManager] onInvitationReceived(invitation: $invitation)")
          listener.onInvitationReceived(invitation)
        }
      }
    }
  }

  private fun createRoomForInvitation(command: Command): RoomInternal? {
    return synchronized(rooms) {
      when (command) {
        is RoomInvitationSentPushCommand -> rooms[command.room.roomId] ?: RoomImpl(context, commandSender, command.room).also {
          it.internalListener = roomInternalListener
          rooms[it.roomId] = it
        }
        else -> null
      }
    }
  }
}
