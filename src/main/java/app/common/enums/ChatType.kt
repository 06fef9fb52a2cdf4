package app.common.enums

/**
 * The single entry carries the lowercase string "chatroom", unlike its name.
 */
enum class ChatType(val value: String) {
  /**
   * for room chat
   */
  CHAT("chatroom"),
}
